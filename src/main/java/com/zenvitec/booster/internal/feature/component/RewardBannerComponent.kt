/*
 * Data for RewardBanner.renderView; when both are set, imageId takes precedence over type for the
 * badge.
 */
package com.zenvitec.booster.internal.feature.component

data class RewardBannerComponent(
    val type: String? = null,
    val description: String,
    val imageId: Int? = null,
)
