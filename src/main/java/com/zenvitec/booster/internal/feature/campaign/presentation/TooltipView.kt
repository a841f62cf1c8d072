/*
 * A tooltip bubble, made of text and an optional top or bottom tail, shown in a PopupWindow next
 * to an anchor view. Builder collects the tail side, the tail bias, the colors, animation and
 * auto-dismiss, then constructs the view and applies the colors after construction. Construction
 * sets up the popup and shows only the chosen tail. show logs an event, schedules an optional
 * three-second dismiss, sets the text, and places the popup from the anchor's screen rectangle and
 * this view's measured height. Pending dismiss timers live in a CompositeDisposable that is
 * cleared when the view leaves its window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The constructor is private and takes non-standard parameters, so instances come only from
 * Builder rather than from XML inflation.
 */
@SuppressLint("ViewConstructor")
internal class TooltipView private constructor(
    context: Context,
    private val tailPosition: TailPosition,
    private val horizontalBias: Float,
    private val autoDismiss: Boolean,
    animationEnabled: Boolean
) : ConstraintLayout(context) {

    companion object {}

    enum class TailPosition {
        TOP, BOTTOM
    }

    class Builder(val context: Context) {
        private var tailPosition: TailPosition = TailPosition.BOTTOM
        /**
         * 0.5 centers the tail; 0 places it at the left and 1 at the right.
         */
        private var horizontalBias: Float = 0.5F
        private var backgroundColorRes: Int = R.color.bst_background_default
        private var textColorRes: Int = R.color.bst_text_filter_overlay
        private var animationEnabled: Boolean = false
        private var autoDismissEnabled: Boolean = false

        fun tailPosition(tailPosition: TailPosition) = apply {
            this.tailPosition = tailPosition
        }

        fun backgroundColorRes(@ColorRes tooltipBackgroundColorRes: Int) = apply {
            this.backgroundColorRes = tooltipBackgroundColorRes
        }

        fun textColorRes(@ColorRes textColorRes: Int) = apply {
            this.textColorRes = textColorRes
        }

        fun horizontalBias(horizontalBias: Float) = apply {
            this.horizontalBias = horizontalBias
        }

        fun animation(animationEnabled: Boolean) = apply {
            this.animationEnabled = animationEnabled
        }

        fun autoDismiss(autoDismissEnabled: Boolean) = apply {
            this.autoDismissEnabled = autoDismissEnabled
        }

        /**
         * Colors are not constructor parameters, so they are applied to the finished view, which
         * tints both tails whichever one is visible.
         */
        fun build(): TooltipView = TooltipView(
            context,
            tailPosition,
            horizontalBias,
            autoDismissEnabled,
            animationEnabled
        ).apply { applyColors(backgroundColorRes, textColorRes) }
    }

    private val popupWindow = PopupWindow(context)
    /**
     * Because this view is passed as the root, the layout is attached to it and the returned view
     * is this TooltipView itself, which then becomes the popup's content.
     */
    private val contentView = inflate(context, R.layout.bst_tooltip_layout, this)
    /**
     * The inner layout whose constraints are edited to move the tail, as distinct from this outer
     * view.
     */
    private val constraintLayout = contentView.findViewById<ConstraintLayout>(R.id.constraintLayout)
    private val tooltipTextView = contentView.findViewById<TextView>(R.id.tooltipTextView)
    private val topTailView = contentView.findViewById<ImageView>(R.id.topTailView)
    private val bottomTailView = contentView.findViewById<ImageView>(R.id.bottomTailView)
    private val disposables = CompositeDisposable()

    /**
     * Runs after the property initializers declared above it, since Kotlin executes initializers
     * and init blocks in order, so the popup and the views already exist here.
     */
    init {
        configurePopupWindow()
        setTailView(tailPosition)
        if (animationEnabled) {
            popupWindow.animationStyle = R.style.bst_popup_window_animation
        }
    }

    fun show(anchorView: View, message: String) {
        UserEventTracker.track(UserEventType.TOOLTIP_SHOW)
        // Each call adds a new timer, even when the popup is already showing, and the first timer
        // to fire dismisses it.
        scheduleAutoDismissIfEnabled()

        tooltipTextView.text = message
        val anchorPosition = calculateAnchorPosition(anchorView)

        // When the popup is already visible, only the text changes and the popup is not moved to
        // the new position.
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY,
                anchorPosition.first,
                anchorPosition.second
            )
        }
    }

    private fun configurePopupWindow() {
        popupWindow.apply {
            contentView = this@TooltipView.contentView
            // With no background drawable, the bubble and tail drawn by the layout are the only
            // visible parts.
            setBackgroundDrawable(null)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            // Not touchable or focusable, so touches and key events go to the window underneath.
            isTouchable = false
            isFocusable = false
        }
    }

    private fun setTailView(tailPosition: TailPosition) {
        when (tailPosition) {
            TailPosition.BOTTOM -> {
                topTailView.visibility = View.GONE
                bottomTailView.visibility = View.VISIBLE
                applyTailHorizontalBias(bottomTailView, horizontalBias)
            }
            TailPosition.TOP -> {
                topTailView.visibility = View.VISIBLE
                bottomTailView.visibility = View.GONE
                applyTailHorizontalBias(topTailView, horizontalBias)
            }
        }
    }

    /**
     * Example: an anchor at screen (100, 800) of size 200x50, with a measured tooltip height of
     * 120. BOTTOM gives (100, 680), placing the tooltip above the anchor, and TOP gives (100,
     * 850), placing it just below. The x coordinate is always the anchor's left edge, whatever the
     * tail bias.
     */
    private fun calculateAnchorPosition(anchorView: View): Pair<Int, Int> {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        val anchorRect = Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )

        // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, which yields the wrap-content
        // size before the view has been laid out.
        measure(0, 0)
        val x: Int = anchorRect.left
        val y =
            when (tailPosition) {
                TailPosition.BOTTOM -> anchorRect.top - measuredHeight
                TailPosition.TOP -> anchorRect.bottom
            }
        return Pair(x, y)
    }

    private fun scheduleAutoDismissIfEnabled() {
        if (autoDismiss) {
            // The timer runs on the computation scheduler and the dismiss runs on the main thread,
            // while the empty error handler keeps an error from reaching RxJava's global handler.
            disposables.add(Single.timer(3000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { popupWindow.dismiss() },
                    {}
                ))
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing cancels pending timers and keeps the container open for the timers of a later
        // show.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Horizontal bias 설정
     *
     * @param bias 0 (left) - 1(right)
     */
    private fun applyTailHorizontalBias(view: View, bias: Float) {
        // Copies the inner layout's current constraints, changes only the bias of the given tail,
        // and writes them back.
        ConstraintSet().apply {
            clone(constraintLayout)
            setHorizontalBias(view.id, bias)
            applyTo(constraintLayout)
        }
    }

    private fun applyColors(@ColorRes backgroundColorRes: Int, @ColorRes textColorRes: Int) {
        tooltipTextView.setTextColor(ContextCompat.getColor(context, textColorRes))
        with(ViewUtil) { tooltipTextView.changeBackgroundColor(backgroundColorRes) }

        // Both tails are tinted with the bubble's background color so they match the bubble.
        val tailTintColor = ContextCompat.getColor(context, backgroundColorRes)
        bottomTailView.setColorFilter(tailTintColor)
        topTailView.setColorFilter(tailTintColor)
    }
}
