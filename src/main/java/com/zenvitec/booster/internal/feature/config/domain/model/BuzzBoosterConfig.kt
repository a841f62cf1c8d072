/*
 * Holds the SDK settings (an enable flag, an auto-swipe interval in milliseconds, plugin switches,
 * a page list and a brand color theme) plus a built-in fallback instance that callers can use when
 * no fetched config is at hand.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.page.domain.Page

internal data class BuzzBoosterConfig(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val plugins: Plugins,
    val pages: List<Page>,
    val brandColorTheme: BrandColorTheme,
) {
    companion object {
        /**
         * Reads the shared defaultConfig through a getter, so every access returns the same
         * instance, and it is never read before the properties declared below it are set up.
         */
        val default: BuzzBoosterConfig
            get() = defaultConfig

        private val defaultBrandColorTheme = BrandColorTheme(
            "#875DF8",
            "#633BCC",
            "#F1ECFF",
            "#875DF8",
            "#633BCC",
            "#F1ECFF",
        )

        private val defaultPlugins = Plugins(
            point = false,
            externalPoint = ExternalPointPlugin.Disabled,
            isGifticonEnabled = false,
            isCouponEnabled = false,
            isTicketEnabled = false,
        )

        /**
         * Keep this below defaultBrandColorTheme and defaultPlugins, because companion properties
         * initialize top to bottom. The fallback enables the SDK, swipes every 3000 ms, turns
         * every plugin off and lists no pages.
         */
        private val defaultConfig = BuzzBoosterConfig(
            sdkEnable = true,
            autoSwipeIntervalMillis = 3_000,
            plugins = defaultPlugins,
            pages = emptyList(),
            brandColorTheme = defaultBrandColorTheme,
        )
    }
}
