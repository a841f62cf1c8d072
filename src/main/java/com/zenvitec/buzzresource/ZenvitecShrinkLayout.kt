/*
 * Gives a frame layout press feedback by shrinking it 2%, and turns a touch sequence into a click
 * only when it ends inside the view. A touch listener consumes every event and drives press and
 * release. At touch-down it stores the view's bounds in pressedBound. Moving outside those bounds
 * releases the visual press, and lifting inside them calls performClick.
 */
package com.zenvitec.buzzresource

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Layout that shrinks slightly while pressed and performs a click when released inside its bounds.
 */
@SuppressLint("ClickableViewAccessibility")
class ZenvitecShrinkLayout : FrameLayout {
    /**
     * These bounds are in parent coordinates and captured at ACTION_DOWN. The field is null until
     * the first touch and is never cleared.
     */
    private var pressedBound: Rect? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        super(context, attrs, defStyleAttr) {
        isClickable = true
        isEnabled = true

        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    press()
                    pressedBound = Rect(view.left, view.top, view.right, view.bottom)
                }
                MotionEvent.ACTION_MOVE -> {
                    pressedBound?.let {
                        // Event coordinates are relative to the view, so adding left and top
                        // converts them to the parent coordinates of the Rect. For example, left
                        // 100 plus x 20 gives 120.
                        if (!it.contains(view.left + motionEvent.x.toInt(), view.top + motionEvent.y.toInt())) {
                            release()
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    release()

                    // Only the final position is checked, so a finger that leaves and returns
                    // before lifting still clicks, even though it no longer looks pressed.
                    pressedBound?.let {
                        if (it.contains(view.left + motionEvent.x.toInt(), view.top + motionEvent.y.toInt())) {
                            performClick()
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    release()
                }
            }
            // Every event is consumed, so clicks come only from the performClick call above.
            true
        }
    }

    private fun press() {
        scaleX = 0.98f
        scaleY = 0.98f
        isPressed = true
    }

    private fun release() {
        scaleX = 1f
        scaleY = 1f
        isPressed = false
    }
}
