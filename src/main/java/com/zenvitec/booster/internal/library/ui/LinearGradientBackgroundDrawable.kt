/*
 * Fills its bounds with a five-stop linear gradient. A ShaderFactory rebuilds the shader each time
 * the drawable is resized, so the gradient always spans the current size.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape

class LinearGradientBackgroundDrawable : PaintDrawable() {
    init {
        shape = RectShape()
        shaderFactory =
            object : ShapeDrawable.ShaderFactory() {
                // The end point scales with the bounds. For a 1000 by 400 drawable the gradient
                // runs from (0, 0) to about (69.76, 400), so it is mostly vertical with a slight
                // slant.
                override fun resize(
                    width: Int,
                    height: Int,
                ): Shader =
                    LinearGradient(
                        0.0f, 0.0f, 0.0697565f * width.toFloat(), 1.0f * height.toFloat(), gradientColors,
                        gradientPositions, Shader.TileMode.CLAMP,
                    )
            }
    }

    companion object {
        /**
         * Kotlin reads literals above Int.MAX_VALUE as Long, so the entries with a high top byte
         * need toInt(). The first two entries have no top byte set, which makes them fully
         * transparent.
         */
        private val gradientColors =
            intArrayOf(
                0xF1F2F3,
                0xF1F2F3,
                0xA6F1F2F3.toInt(),
                0xFFF1F2F3.toInt(),
                0xFFF1F2F3.toInt(),
            )
        /**
         * Must have the same length as gradientColors. The colors change between 0.4 and 0.5 and
         * stay flat outside that range.
         */
        private val gradientPositions =
            floatArrayOf(
                0.0f,
                0.4f,
                0.45f,
                0.5f,
                1.0f,
            )
    }
}
