/*
 * Maps style text to a SizeStyle: only the exact string "fit" gives Fit, and any other string,
 * even "Fit", gives None.
 */
@file:JvmName("ImageComponentKt")

package com.zenvitec.booster.internal.feature.component

internal fun String.toSizeStyle() =
    when (this) {
        "fit" -> ImageComponent.SizeStyle.Fit
        "none" -> ImageComponent.SizeStyle.None
        else -> ImageComponent.SizeStyle.None
    }
