/*
 * Builds a button's pressed-aware background and text colors from a configuration object, and
 * re-applies them whenever that object is replaced. The config property starts with a default
 * built from the view's context. Its setter and the init block both go through applyColors, which
 * reads the current config and passes its colors to createBackground and createTextColors. On
 * Lollipop and later the background is a ripple over rounded rectangles; on older devices it is a
 * state list that swaps between two rounded rectangles. Every shape takes its corner radius from
 * the config.
 */
package com.zenvitec.buzzresource

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton

/**
 * Button whose background and text colors all come from zenvitecButtonConfig. Assigning a new
 * config rebuilds both.
 */
open class ZenvitecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * The config's properties are read-only, so assigning a whole new instance is the only way to
     * change the look after construction.
     */
    var zenvitecButtonConfig: ZenvitecButtonConfig = ZenvitecButtonConfig.Builder(context).build()
        set(value) {
            field = value

            // Each assignment rebuilds the background and the text colors, replacing whatever an
            // earlier assignment applied.
            applyColors()
        }

    /**
     * This runs after the property initializer above, so zenvitecButtonConfig already holds the
     * default config here.
     */
    init {
        applyColors()
    }

    private fun applyColors() {
        // Fresh drawables are created on every call, so successive configs never share drawable
        // state.
        background = createBackground(
            zenvitecButtonConfig.defaultButtonColor,
            zenvitecButtonConfig.pressedButtonColor,
            zenvitecButtonConfig.rippleButtonColor
        )

        setTextColor(
            createTextColors(zenvitecButtonConfig.defaultTextColor, zenvitecButtonConfig.pressedTextColor)
        )
    }

    /**
     * The ripple color is used only on API 21 and later; the state-list variant has no ripple.
     */
    private fun createBackground(
        @ColorInt defaultColor: Int,
        @ColorInt pressedColor: Int,
        @ColorInt rippleColor: Int
    ): Drawable =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createRippleBackground(defaultColor, pressedColor, rippleColor)
        } else {
            createStateBackground(defaultColor, pressedColor)
        }

    /**
     * The negated attribute matches "not pressed", so the two rows cover every state: a pressed
     * button gets pressedColor and any other state gets defaultColor. The first matching row wins.
     */
    private fun createTextColors(@ColorInt defaultColor: Int, @ColorInt pressedColor: Int): ColorStateList =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            ),
            intArrayOf(pressedColor, defaultColor)
        )

    /**
     * The second shape is passed as the ripple mask, which confines the ripple to the rounded
     * outline.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun createRippleBackground(
        @ColorInt defaultColor: Int,
        @ColorInt pressedColor: Int,
        @ColorInt rippleColor: Int
    ): Drawable = RippleDrawable(
        ColorStateList.valueOf(rippleColor),
        GradientDrawable().apply {
            setColor(defaultColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        },
        GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }
    )

    /**
     * A StateListDrawable uses the first entry that matches, so the pressed entry must be added
     * before WILD_CARD, which matches every state.
     */
    private fun createStateBackground(
        @ColorInt defaultColor: Int,
        @ColorInt pressedColor: Int
    ): Drawable =
        StateListDrawable().apply {
            addState(
                intArrayOf(android.R.attr.state_pressed),
                GradientDrawable().apply {
                    setColor(pressedColor)
                    cornerRadius = zenvitecButtonConfig.cornerRadius
                }
            )

            addState(
                StateSet.WILD_CARD,
                GradientDrawable().apply {
                    setColor(defaultColor)
                    cornerRadius = zenvitecButtonConfig.cornerRadius
                }
            )
        }
}
