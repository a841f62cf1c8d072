/*
 * Keeps light and dark strings for three brand colours and returns the one that matches the
 * context's night mode as a colour int. Each getter masks uiMode with UI_MODE_NIGHT_MASK, and only
 * UI_MODE_NIGHT_YES selects the dark string, so an undefined mode uses the light one.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BrandColorTheme(
    private val primaryColor: String,
    private val secondaryColor: String,
    private val secondaryVariantColor: String,
    private val darkPrimaryColor: String,
    private val darkSecondaryColor: String,
    private val darkSecondaryVariantColor: String,
) : Parcelable {
    fun getPrimaryColor(context: Context): Int {
        // Color.parseColor throws IllegalArgumentException unless the chosen string is a form it
        // accepts, such as "#RRGGBB".
        return Color.parseColor(
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                darkPrimaryColor
            } else {
                primaryColor
            },
        )
    }

    fun getSecondaryColor(context: Context): Int {
        return Color.parseColor(
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                darkSecondaryColor
            } else {
                secondaryColor
            },
        )
    }

    fun getSecondaryVariantColor(context: Context): Int {
        return Color.parseColor(
            if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                darkSecondaryVariantColor
            } else {
                secondaryVariantColor
            },
        )
    }
}
