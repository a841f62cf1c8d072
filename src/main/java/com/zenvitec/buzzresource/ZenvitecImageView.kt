/*
 * Sets an ImageView color filter by saturation level: 0 renders grayscale and 1 leaves colors
 * unchanged.
 */
package com.zenvitec.buzzresource

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

fun ImageView.setImageViewSaturation(saturation: Float) {
    val matrix = ColorMatrix()
    matrix.setSaturation(saturation)
    val filter = ColorMatrixColorFilter(matrix)
    colorFilter = filter
}
