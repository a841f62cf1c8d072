/*
 * Converts the config response DTOs into domain models: the plugin flags, page list and brand
 * colors are each rebuilt and handed to BuzzBoosterConfig with the SDK switch and auto-swipe
 * interval. External point settings collapse to Enabled or Disabled, and each page's destination
 * string is routed by its type.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.BuzzBoosterConfigResponseDto
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PageResponseDTO
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.PluginsDto
import com.zenvitec.booster.internal.feature.page.domain.Page

internal fun BuzzBoosterConfigResponseDto.toModel(): BuzzBoosterConfig {
    val plugins = Plugins(
        plugins.point,
        plugins.externalPoint.toExternalPointPlugin(),
        plugins.isGifticonEnabled,
        plugins.isCouponEnabled,
        plugins.isTicketEnabled,
    )
    // Page order from the response is kept, one Page per entry.
    val pages = pages.map { it.toPage() }
    // Dark colors fall back to their light counterparts when not provided
    val theme = BrandColorTheme(
        brandColorTheme.primary,
        brandColorTheme.secondary,
        brandColorTheme.secondaryVariant,
        brandColorTheme.darkPrimary ?: brandColorTheme.primary,
        brandColorTheme.darkSecondary ?: brandColorTheme.secondary,
        brandColorTheme.darkSecondaryVariant ?: brandColorTheme.secondaryVariant,
    )

    return BuzzBoosterConfig(
        sdkEnable,
        autoSwipeInterval,
        plugins,
        pages,
        theme,
    )
}

private fun PluginsDto.ExternalPointDto.toExternalPointPlugin(): ExternalPointPlugin {
    // When disabled, the message, button text and URL are dropped, so Disabled carries no data.
    return if (isEnabled) {
        ExternalPointPlugin.Enabled(
            entryViewMessage = entryViewMessage,
            exchangeButtonText = exchangeButtonText,
            landingUrl = landingUrl,
        )
    } else {
        ExternalPointPlugin.Disabled
    }
}

/**
 * The type match is exact and case-sensitive: "campaign" with destination "abc" gives
 * Campaign("abc"), while "Campaign" or any other type gives Unknown and discards the destination.
 */
internal fun PageResponseDTO.toPage(): Page = Page(
    id = id,
    destination = when (destinationType) {
        "campaign" -> Page.Destination.Campaign(destination)
        "deeplink" -> Page.Destination.DeepLink(destination)
        else -> Page.Destination.Unknown
    },
)
