/*
 * Carries a share button's label, the message it shares, and whether it is color-filled.
 */
package com.zenvitec.booster.internal.feature.component

internal data class SharingButtonComponent(
    val buttonText: String,
    val shareMessage: String,
    val isColorFilled: Boolean,
)
