package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View

/**
 * Returns true only when the on-screen visible rectangle covers the view's whole measured width
 * and height.
 */
fun View.isViewFullyVisible(): Boolean {
    val rect = Rect()
    return getGlobalVisibleRect(
        rect,
    ) && rect.height() >= measuredHeight && rect.width() >= measuredWidth
}
