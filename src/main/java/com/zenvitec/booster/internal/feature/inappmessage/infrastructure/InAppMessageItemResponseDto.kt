/*
 * Maps one in-app message item from the JSON response, which Gson fills through the serialized
 * names, onto the domain InAppMessage.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.google.gson.annotations.SerializedName

internal data class InAppMessageItemResponseDto(
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deepLink: String?,
    @SerializedName("destination") val destination: String?,
    @SerializedName("image_url") val imageUrl: String,
) {
    /**
     * A null campaign id, deep link or destination becomes an empty string, and imageUrl is passed
     * through unchanged.
     */
    fun toModel() = InAppMessage(campaignId.orEmpty(), deepLink.orEmpty(), destination.orEmpty(), imageUrl)
}
