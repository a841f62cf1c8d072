/*
 * Wraps the repository's config fetch as a callable use case. Each invoke returns the repository's
 * Single directly, so when the config is loaded, and whether it is cached, is up to the
 * repository.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import io.reactivex.Single

internal class FetchBuzzBoosterConfig(
    private val buzzBoosterConfigRepository: BuzzBoosterConfigRepository,
) {
    operator fun invoke(): Single<BuzzBoosterConfig> =
        buzzBoosterConfigRepository.fetchBuzzBoosterConfig()
}
