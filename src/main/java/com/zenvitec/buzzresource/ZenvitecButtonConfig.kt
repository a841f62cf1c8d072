/*
 * Holds a fixed set of button colors and a corner radius, and can be created only through the
 * nested Builder. The Builder seeds every value from app resources through the given context. Each
 * setter overwrites one value and returns the same Builder for chaining, and build copies the
 * current values into a new config. A Builder can be reused: calling build again after more
 * setters yields a separate config, while earlier configs keep their values.
 */
package com.zenvitec.buzzresource

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class ZenvitecButtonConfig private constructor(
    @ColorInt val defaultButtonColor: Int,
    @ColorInt val pressedButtonColor: Int,
    @ColorInt val rippleButtonColor: Int,
    @ColorInt val defaultTextColor: Int,
    @ColorInt val pressedTextColor: Int,
    val cornerRadius: Float
) {
    /**
     * All defaults are resolved when the Builder is constructed, so the context must be able to
     * resolve these resources at that point.
     */
    class Builder(context: Context) {
        @ColorInt
        private var defaultButtonColor: Int =
            ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_lightest)

        @ColorInt
        private var pressedButtonColor: Int =
            ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_pressed)

        @ColorInt
        private var rippleButtonColor: Int =
            ContextCompat.getColor(context, R.color.zenvitec_phantombox_background_overlay_ripple)

        @ColorInt
        private var defaultTextColor: Int = ContextCompat.getColor(context, R.color.zenvitec_phantombox_text_base)

        /**
         * This uses the same resource as defaultTextColor, so text keeps its color on press unless
         * pressedTextColor is set.
         */
        @ColorInt
        private var pressedTextColor: Int = ContextCompat.getColor(context, R.color.zenvitec_phantombox_text_base)

        /**
         * getDimension returns pixels already scaled for screen density; a value passed to
         * cornerRadius() is likewise used as pixels by the shapes.
         */
        private var cornerRadius: Float = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)

        fun defaultButtonColor(@ColorInt color: Int) = apply { defaultButtonColor = color }

        fun pressedButtonColor(@ColorInt color: Int) = apply { pressedButtonColor = color }

        fun rippleButtonColor(@ColorInt color: Int) = apply { rippleButtonColor = color }

        fun defaultTextColor(@ColorInt color: Int) = apply { defaultTextColor = color }

        fun pressedTextColor(@ColorInt color: Int) = apply { pressedTextColor = color }

        fun cornerRadius(cornerRadius: Float) = apply { this.cornerRadius = cornerRadius }

        /**
         * Values are copied at call time, so later setter calls on this Builder do not affect the
         * returned config.
         */
        fun build(): ZenvitecButtonConfig =
            ZenvitecButtonConfig(defaultButtonColor, pressedButtonColor, rippleButtonColor, defaultTextColor, pressedTextColor, cornerRadius)
    }
}
