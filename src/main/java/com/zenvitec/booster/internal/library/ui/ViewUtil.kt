/*
 * Recolors or tints a view's background drawable. changeBackgroundColor takes a color resource,
 * resolves it, and writes it according to the drawable's type. Null backgrounds and other drawable
 * types are left unchanged. changeBackgroundTint takes a color value and applies it as a SRC color
 * filter, choosing the filter class by API level.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewUtil {
    fun View.changeBackgroundColor(
        @ColorRes color: Int,
    ) {
        when (val background = this.background) {
            is ShapeDrawable -> {
                background.paint.color = ContextCompat.getColor(this.context, color)
            }

            is GradientDrawable -> {
                // mutate gives this view its own drawable state. Without it, a GradientDrawable
                // loaded from resources could share its color with other views that use the same
                // resource.
                val gradientDrawable = background.mutate().let {
                    it as GradientDrawable
                }
                gradientDrawable.setColor(ContextCompat.getColor(this.context, color))
                this.background = gradientDrawable
            }

            is ColorDrawable -> {
                // Unlike the gradient case, ShapeDrawable and ColorDrawable are recolored in place
                // without mutate.
                background.color = ContextCompat.getColor(this.context, color)
            }
        }
    }

    fun View.changeBackgroundTint(
        @ColorInt color: Int,
    ) {
        // BlendModeColorFilter exists only from API 29, Q. Older versions use the PorterDuff
        // equivalent. In both cases SRC mode replaces the drawn pixels with the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // background is a platform type here, so a view without a background throws instead of
            // being skipped.
            this.background.colorFilter = BlendModeColorFilter(color, BlendMode.SRC)
        } else {
            this.background.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
        }
    }
}
