/*
 * Gson-annotated model of the plugins section of the config response; the mapper copies the four
 * flags straight through and turns ExternalPointDto into an enabled or disabled plugin.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.google.gson.annotations.SerializedName

data class PluginsDto(
    @SerializedName("pointsystem") val point: Boolean = false,
    @SerializedName("naverpay") val externalPoint: ExternalPointDto,
    @SerializedName("gifticon") val isGifticonEnabled: Boolean = false,
    @SerializedName("coupon") val isCouponEnabled: Boolean = false,
    @SerializedName("ticket") val isTicketEnabled: Boolean = false,
) {
    /**
     * The three strings are carried into the model only when isEnabled is true.
     */
    data class ExternalPointDto(
        @SerializedName("is_enabled") val isEnabled: Boolean,
        @SerializedName("entry_view_message") val entryViewMessage: String,
        @SerializedName("exchange_text") val exchangeButtonText: String,
        @SerializedName("landing_url") val landingUrl: String,
    )
}
