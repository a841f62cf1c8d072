/*
 * Converts dp to pixels using the context's display metrics.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.TypedValue

/** Converts this many dp to pixels. */
fun Int.toPxFloat(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

/**
 * Truncates the result: 3 dp at density 1.5 is 4.5, which gives 4.
 */
fun Int.toPxInt(context: Context): Int = toPxFloat(context).toInt()
