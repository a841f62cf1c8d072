package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import na.c_2

internal data class InAppMessageItemResponseDto(
    @c_2("campaign_id") val campaignId: String?,
    @c_2("deeplink") val deepLink: String?,
    @c_2("destination") val destination: String?,
    @c_2("image_url") val imageUrl: String,
) {
    /**
     * Null campaign id, deep link or destination become empty strings; imageUrl passes through as
     * is.
     */
    fun toModel() = InAppMessage(campaignId.orEmpty(), deepLink.orEmpty(), destination.orEmpty(), imageUrl)
}
