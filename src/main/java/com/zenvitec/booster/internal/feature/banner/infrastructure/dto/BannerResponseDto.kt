package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import db.c_2

internal data class BannerResponseDto(
    @field:c_2("campaign_id") val campaignId: String?,
    @field:c_2("deeplink") val deeplink: String?,
    @field:c_2("destination") val destination: String?,
    @field:c_2("sub_title") val subText: String,
    @field:c_2("first_title") val titleFirstText: String,
    @field:c_2("second_title") val titleSecondText: String,
    @field:c_2("image_url") val imageUrl: String,
    @field:c_2("background_color") val backgroundColor: String,
) {
    /**
     * Missing id, deeplink or destination become empty strings, keeping Banner non-null; the other
     * fields are typed non-null and are not defaulted here.
     */
    fun toModel(): Banner = Banner(
        campaignId = campaignId ?: "",
        deeplink = deeplink ?: "",
        destination = destination ?: "",
        subText = subText,
        titleFirstText = titleFirstText,
        titleSecondText = titleSecondText,
        imageUrl = imageUrl,
        backgroundColor = backgroundColor,
    )
}
