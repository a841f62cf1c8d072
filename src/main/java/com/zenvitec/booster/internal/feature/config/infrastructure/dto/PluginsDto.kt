package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import na.c_2

/**
 * Flags have false defaults, but externalPoint has none, so it is always required when this object
 * is built.
 */
data class PluginsDto(
    @c_2("pointsystem") val point: Boolean = false,
    @c_2("naverpay") val externalPoint: ExternalPointDto,
    @c_2("gifticon") val isGifticonEnabled: Boolean = false,
    @c_2("coupon") val isCouponEnabled: Boolean = false,
    @c_2("ticket") val isTicketEnabled: Boolean = false,
) {
    /**
     * The three text fields reach the domain model only when isEnabled is true.
     */
    data class ExternalPointDto(
        @c_2("is_enabled") val isEnabled: Boolean,
        @c_2("entry_view_message") val entryViewMessage: String,
        @c_2("exchange_text") val exchangeButtonText: String,
        @c_2("landing_url") val landingUrl: String,
    )
}
