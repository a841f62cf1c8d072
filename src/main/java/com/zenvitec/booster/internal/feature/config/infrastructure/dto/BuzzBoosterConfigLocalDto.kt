/*
 * Turns the SDK config model into a plain data form that can be kept locally, and turns that form
 * back into the model. Each nested DTO has a constructor, or an of factory, that reads the model,
 * plus a toModel that rebuilds it. The sealed external point plugin is flattened into an enabled
 * flag and three strings. Each page keeps its destination as a kind and a value, and is rebuilt
 * through PageResponseDTO and toPage, the same mapper used for the config answer's entries.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.model.Plugins
import com.zenvitec.booster.internal.feature.config.infrastructure.dto.mapper.toPage
import com.zenvitec.booster.internal.feature.page.domain.Page

internal data class BuzzBoosterConfigLocalDto(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val brandColorTheme: BrandColorTheme,
    val plugins: PluginsLocalDto,
    val pages: List<PageLocalDto>,
) {
    /**
     * Copies the scalar fields and the theme as they are, and wraps the plugins and every page in
     * their local DTOs, keeping the page order.
     */
    constructor(buzzBoosterConfig: BuzzBoosterConfig) : this(
        sdkEnable = buzzBoosterConfig.sdkEnable,
        autoSwipeIntervalMillis = buzzBoosterConfig.autoSwipeIntervalMillis,
        brandColorTheme = buzzBoosterConfig.brandColorTheme,
        plugins = PluginsLocalDto(buzzBoosterConfig.plugins),
        pages = buzzBoosterConfig.pages.map { PageLocalDto(it) },
    )

    /**
     * Inverse of the model constructor: the nested DTOs rebuild the plugins and each page, in
     * order, through their own toModel.
     */
    fun toModel(): BuzzBoosterConfig {
        return BuzzBoosterConfig(
            sdkEnable = this.sdkEnable,
            autoSwipeIntervalMillis = this.autoSwipeIntervalMillis,
            plugins = this.plugins.toModel(),
            pages = this.pages.map { it.toModel() },
            brandColorTheme = brandColorTheme,
        )
    }

    data class PluginsLocalDto(
        val point: Boolean,
        val externalPoint: ExternalPointPluginLocalDto,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
    ) {
        constructor(plugins: Plugins) : this(
            point = plugins.point,
            externalPoint = ExternalPointPluginLocalDto.of(plugins.externalPoint),
            isGifticonEnabled = plugins.isGifticonEnabled,
            isCouponEnabled = plugins.isCouponEnabled,
            isTicketEnabled = plugins.isTicketEnabled,
        )

        fun toModel(): Plugins {
            return Plugins(
                point = point,
                externalPoint = externalPoint.toModel(),
                isGifticonEnabled = isGifticonEnabled,
                isCouponEnabled = isCouponEnabled,
                isTicketEnabled = isTicketEnabled,
            )
        }
    }

    /**
     * Keeps the destination as its kind and value, as the config answer gives it: Gson can't
     * read the sealed Page.Destination back.
     */
    data class PageLocalDto(
        val id: String,
        val destinationType: String,
        val destination: String,
    ) {
        /**
         * A Campaign destination with campaignId "c1" is stored as "campaign" and "c1", and a
         * DeepLink is stored as "deeplink" and its url. Any other destination kind is stored as
         * two empty strings.
         */
        constructor(page: Page) : this(
            id = page.id,
            destinationType = when (page.destination) {
                is Page.Destination.Campaign -> "campaign"
                is Page.Destination.DeepLink -> "deeplink"
                else -> ""
            },
            destination = when (val destination = page.destination) {
                is Page.Destination.Campaign -> destination.campaignId
                is Page.Destination.DeepLink -> destination.url
                else -> ""
            },
        )

        /**
         * Goes through PageResponseDTO and toPage, so a stored page is decoded by the same mapping
         * as a page from the server.
         */
        fun toModel(): Page {
            return PageResponseDTO(id, destinationType, destination).toPage()
        }
    }

    data class ExternalPointPluginLocalDto(
        val isEnabled: Boolean,
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String,
    ) {
        fun toModel(): ExternalPointPlugin {
            // The flag alone picks the variant, and the three strings are ignored when it is
            // false.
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

        companion object {
            /**
             * An Enabled plugin keeps its three strings with the flag set. Any other plugin is
             * stored with the flag cleared and empty strings, so toModel gives back Disabled.
             */
            fun of(entity: ExternalPointPlugin): ExternalPointPluginLocalDto {
                return if (entity is ExternalPointPlugin.Enabled) {
                    ExternalPointPluginLocalDto(
                        isEnabled = true,
                        entryViewMessage = entity.entryViewMessage,
                        exchangeButtonText = entity.exchangeButtonText,
                        landingUrl = entity.landingUrl,
                    )
                } else {
                    ExternalPointPluginLocalDto(
                        isEnabled = false,
                        entryViewMessage = "",
                        exchangeButtonText = "",
                        landingUrl = "",
                    )
                }
            }
        }
    }
}
