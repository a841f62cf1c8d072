/*
 * Gson response item whose SerializedName keys map the JSON fields, including campaign_id, onto
 * properties; toModel turns it into the domain ListEntryPoint.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.google.gson.annotations.SerializedName

data class ListEntryPointDto(
    @SerializedName("label") val label: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("campaign_id") val campaignId: String?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("destination") val destination: String?
) {
    /**
     * Arguments are positional, so icon fills iconUrl and the order must follow ListEntryPoint's
     * constructor.
     */
    fun toModel() = ListEntryPoint(label, name, icon, campaignId, deeplink, destination)
}
