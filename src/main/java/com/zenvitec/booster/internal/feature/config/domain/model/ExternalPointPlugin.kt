/*
 * Models the external point plugin as either off or on, with its entry message, button text and
 * landing URL.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

internal sealed class ExternalPointPlugin {
    data class Enabled(
        val entryViewMessage: String,
        val exchangeButtonText: String,
        val landingUrl: String,
    ) : ExternalPointPlugin()

    object Disabled : ExternalPointPlugin()
}
