/*
 * Maps one banner from the server's JSON, using Gson field names, onto the domain Banner.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.dto

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.google.gson.annotations.SerializedName

internal data class BannerResponseDto(
    @field:SerializedName("campaign_id") val campaignId: String?,
    @field:SerializedName("deeplink") val deeplink: String?,
    @field:SerializedName("destination") val destination: String?,
    @field:SerializedName("sub_title") val subText: String,
    @field:SerializedName("first_title") val titleFirstText: String,
    @field:SerializedName("second_title") val titleSecondText: String,
    @field:SerializedName("image_url") val imageUrl: String,
    @field:SerializedName("background_color") val backgroundColor: String,
) {
    /**
     * A missing campaign id, deeplink or destination becomes an empty string, so Banner never
     * holds null for these three. The text, image and colour fields are copied as they are.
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
