/*
 * Restyles a Material snackbar with an 8dp margin on every side, a custom background on newer API
 * levels and a fixed elevation.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

/**
 * Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
 */
private fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

fun Snackbar.materialStyle(context: Context) {
    (this.view.layoutParams as ViewGroup.MarginLayoutParams).run {
        val margin = dpToPx(context, 8f)
        setMargins(margin, margin, margin, margin)
        this@materialStyle.view.layoutParams = this
    }

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
        this.view.background = context.resources.getDrawable(R.drawable.zenvitec_bg_snackbar)
    }
    // The elevation is given directly in pixels, without the dp conversion used for the margin.
    ViewCompat.setElevation(this.view, 10f)
}
