/*
 * Immutable text-and-color pair, typed as a DialogComponent, with the color held as a string.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class ToastComponent(
    val text: String,
    val color: String,
) : DialogComponent
