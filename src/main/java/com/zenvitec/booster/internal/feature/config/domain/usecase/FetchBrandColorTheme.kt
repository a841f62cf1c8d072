/*
 * Gets the brand color theme by fetching the whole config and mapping it to its theme field; fetch
 * errors pass through the map unchanged.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import io.reactivex.Single

internal data class FetchBrandColorTheme(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    operator fun invoke(): Single<BrandColorTheme> {
        return fetchBuzzBoosterConfig().map { it.brandColorTheme }
    }
}
