/*
 * Reads the external point plugin settings out of the BuzzBooster config, so callers get only that
 * section, and any error from the config fetch passes through unchanged.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain

import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import io.reactivex.Single

internal class FetchExternalPointPlugin(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {

    operator fun invoke(): Single<ExternalPointPlugin> {
        return fetchBuzzBoosterConfig().map { it.plugins.externalPoint }
    }
}
