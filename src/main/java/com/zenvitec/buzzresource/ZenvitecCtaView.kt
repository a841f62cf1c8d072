/*
 * Composes a clickable CTA view from an inflated layout that holds an icon, a reward text and a
 * CTA text. It keeps control of its own background, padding and text colors. The constructor reads
 * styled attributes into color lists and initial content, then applies a tinted rounded background
 * and the text colors. The setBackground and setPadding overrides refuse any values other than the
 * managed ones and log a warning instead. The content setters each toggle their own child view,
 * then call updateRewardLayout, which shows the reward group only when both an icon and reward
 * text are present.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zenvitec.booster.internal.library.logger.BuzzLog
import java.util.Locale

/**
 * Styleable button-like view that displays a CTA text with an optional icon and a reward text.
 */
class ZenvitecCtaView : LinearLayout {

    companion object {
        private const val TAG = "ZenvitecCtaView"

        private const val ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android"
        private const val ATTR_BACKGROUND = "background"
        private const val ATTR_PADDING = "padding"
        private const val ATTR_PADDING_LEFT = "paddingLeft"
        private const val ATTR_PADDING_TOP = "paddingTop"
        private const val ATTR_PADDING_RIGHT = "paddingRight"
        private const val ATTR_PADDING_BOTTOM = "paddingBottom"
        private const val ATTR_PADDING_HORIZONTAL = "paddingHorizontal"
        private const val ATTR_PADDING_VERTICAL = "paddingVertical"
        private const val ATTR_TEXT_APPEARANCE = "textAppearance"
    }

    /**
     * This stays null until applyBackground runs. setBackground compares against it, so before
     * then a null background is accepted and any non-null one is refused.
     */
    private var backgroundDrawable: Drawable? = null

    /**
     * setPadding accepts only the exact combination of this value on left and right with
     * paddingVertical on top and bottom.
     */
    private val paddingHorizontal = resources.getDimensionPixelSize(R.dimen.zenvitec_cta_view_padding_horizontal)
    private val paddingVertical = resources.getDimensionPixelSize(R.dimen.zenvitec_cta_view_padding_vertical)

    /**
     * These defaults are replaced in the constructor when the matching styled attribute is set.
     */
    private var backgroundColorList: ColorStateList = resources.getColorStateList(R.color.zenvitec_color_cta_view)
    private var textColorList: ColorStateList = resources.getColorStateList(R.color.zenvitec_phantombox_white_100)

    /**
     * Because a root is passed, the layout's children are attached to this view and the call
     * returns this view. These initializers run before the constructor body, so the setters called
     * there find the child views ready.
     */
    private val rootView = inflate(context, R.layout.zenvitec_view_cta_view, this)
    private val iconView: ImageView = rootView.findViewById(R.id.iconView)
    private val rewardTextView: TextView = rootView.findViewById(R.id.rewardTextView)
    private val ctaTextView: TextView = rootView.findViewById(R.id.ctaTextView)
    private val rewardLayout: LinearLayout = rootView.findViewById(R.id.rewardLayout)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        warnOnManagedAttributes(attrs)

        // Both default-style arguments are 0, so the defStyleAttr passed to this constructor does
        // not affect these values.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ZenvitecCtaView, 0, 0)
        try {
            // getColorStateList returns null when the attribute is absent, which keeps the
            // resource default.
            a.getColorStateList(R.styleable.ZenvitecCtaView_zenvitec_cta_view_background_color)?.let {
                backgroundColorList = it
            }

            a.getColorStateList(R.styleable.ZenvitecCtaView_zenvitec_cta_view_text_color)?.let {
                textColorList = it
            }

            // When the icon attribute is absent, the icon falls back to the coins drawable. Absent
            // text attributes yield null, which hides the matching text view.
            setIcon(a.getResourceId(R.styleable.ZenvitecCtaView_zenvitec_cta_view_reward_icon, R.drawable.zenvitec_ic_coins))
            setRewardText(a.getString(R.styleable.ZenvitecCtaView_zenvitec_cta_view_reward_text))
            setCtaText(a.getString(R.styleable.ZenvitecCtaView_zenvitec_cta_view_cta_text))
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            a.recycle()
        }

        // The background and colors are applied after the attributes are read, so styled color
        // lists take effect.
        applyBackground()
        applyTextColors()

        // These let the layout receive clicks and take on pressed and focused states, which the
        // background tint list can react to.
        isClickable = true
        isFocusable = true
    }

    private fun applyBackground() {
        // DrawableCompat.wrap lets the tint list apply on older API levels.
        val drawable = DrawableCompat.wrap(GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.zenvitec_cta_view_corner_radius)
        })
        DrawableCompat.setTintList(drawable, backgroundColorList)

        // The drawable is stored before it is assigned, so the setBackground override recognizes
        // it as the managed one and lets it through.
        backgroundDrawable = drawable
        background = drawable
    }

    private fun applyTextColors() {
        rewardTextView.setTextColor(textColorList)
        ctaTextView.setTextColor(textColorList)
    }

    /**
     * The reward group's own background appears only when CTA text is also present. For example,
     * with an icon, reward "+100" and empty CTA text, the group is visible with no background.
     */
    private fun updateRewardLayout() {
        val showRewardLayout = iconView.drawable != null && rewardTextView.text.isNotEmpty()
        rewardLayout.visibility = if (showRewardLayout) View.VISIBLE else View.GONE

        val showRewardLayoutBg = showRewardLayout && ctaTextView.text.isNotEmpty()
        if (showRewardLayoutBg) {
            rewardLayout.setBackgroundResource(R.drawable.zenvitec_bg_cta_view_reward_layout)
        } else {
            rewardLayout.background = null
        }
    }

    /**
     * Only the first matching group is logged: if XML sets both background and padding, only the
     * background warning appears. Nothing here blocks the attributes themselves.
     */
    private fun warnOnManagedAttributes(attrs: AttributeSet?) {
        attrs?.let {
            if (it.getAttributeValue(ANDROID_NAMESPACE, ATTR_BACKGROUND) != null) {
                BuzzLog.w(TAG, "Do not set background; ZenvitecCtaView manages its own background drawable.")
            } else if (it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_LEFT) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_TOP) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_RIGHT) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_BOTTOM) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_HORIZONTAL) != null ||
                it.getAttributeValue(ANDROID_NAMESPACE, ATTR_PADDING_VERTICAL) != null
            ) {
                BuzzLog.w(TAG, "Do not set padding; ZenvitecCtaView manages its own padding.")
            } else if (it.getAttributeValue(ANDROID_NAMESPACE, ATTR_TEXT_APPEARANCE) != null) {
                BuzzLog.w(TAG, "Do not set textAppearance; ZenvitecCtaView manages its own textAppearance")
            }
        }
    }

    override fun setBackground(background: Drawable?) {
        // Any drawable other than the one built by applyBackground is logged and dropped. That
        // includes null once backgroundDrawable is set.
        if (background != backgroundDrawable) {
            BuzzLog.w(TAG, "Do not set the background; ZenvitecCtaView manages its own background drawable.")
            return
        }

        super.setBackground(background)
    }

    fun setCtaText(@StringRes textRes: Int) {
        setCtaText(resources.getString(textRes))
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        setIcon(ContextCompat.getDrawable(context, iconRes))
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Any other values are logged and ignored. For example, setPadding(0, 0, 0, 0) leaves the
        // previous padding in place.
        if (left == paddingHorizontal && top == paddingVertical && right == paddingHorizontal && bottom == paddingVertical) {
            super.setPadding(left, top, right, bottom)
            return
        }

        BuzzLog.w(TAG, "Do not set padding; ZenvitecCtaView manages its own padding")
    }

    fun setRewardText(rewardAmount: Int) {
        // With Locale.US, "+%,d" groups thousands with commas: 12500 becomes "+12,500", and 0
        // becomes "+0".
        val rewardText = String.format(Locale.US, "+%,d", rewardAmount)
        setRewardText(rewardText)
    }

    fun setTextColor(@ColorRes colorResId: Int) {
        // When the lookup yields null, the previous list is kept; the colors are re-applied either
        // way.
        ContextCompat.getColorStateList(context, colorResId)?.let {
            textColorList = it
        }

        applyTextColors()
    }

    fun setCtaText(text: String?) {
        ctaTextView.apply {
            // Null or empty text hides the CTA view. The reward layout is then re-evaluated,
            // because its background depends on whether CTA text exists.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = text
        }

        updateRewardLayout()
    }

    fun setIcon(icon: Drawable?) {
        iconView.apply {
            // A null icon hides the icon view, which also hides the whole reward group in
            // updateRewardLayout.
            visibility = if (icon == null) View.GONE else View.VISIBLE
            setImageDrawable(icon)
        }

        updateRewardLayout()
    }

    fun setRewardText(text: String?) {
        rewardTextView.apply {
            // Null or empty text hides the reward text, and then the reward group as well.
            visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            this.text = text
        }

        updateRewardLayout()
    }
}
