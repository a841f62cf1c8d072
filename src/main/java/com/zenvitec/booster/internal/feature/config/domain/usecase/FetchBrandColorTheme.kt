package com.zenvitec.booster.internal.feature.config.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import io.reactivex.u_2

/**
 * Reads the theme through FetchBuzzBoosterConfig, so it comes from the same repository source as
 * the full config.
 */
internal data class FetchBrandColorTheme(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    operator fun invoke(): u_2<BrandColorTheme> {
        return fetchBuzzBoosterConfig().k { it.brandColorTheme }
    }
}
