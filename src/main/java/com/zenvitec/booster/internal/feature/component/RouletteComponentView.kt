/*
 * Draws a prize wheel on a canvas and spins it so that a chosen slice stops under the top marker.
 * renderView is the entry point. It applies brand colors and items, then either starts a spin for
 * RUNNING or marks the wheel as done for DONE. During a spin a ValueAnimator stores each frame's
 * value in currentSweepAngle and invalidates the view. onDraw then redraws the rotated wheel,
 * followed by the fixed center dot and top marker, and the dimming overlay once participated is
 * set. The caller's listener is reached only when the animation ends.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import kotlin.math.cos
import kotlin.math.sin

internal class RouletteComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ComponentView {

    /**
     * Wheel rotation in degrees, written by updateAngle on each frame and read by drawWheel; it
     * can exceed 360 because spin targets span several turns.
     */
    private var currentSweepAngle: Float = 0f
    private var rotateAnimator: ValueAnimator? = null

    interface RotateListener {
        fun onRotateEnd()
    }

    /**
     * Places the middle of slice index under the top marker after eight full turns. With 6 slices,
     * sweep 60 and index 2, the target is 8*360 - 180 + 30 = 2730, which is 210 modulo 360.
     * drawWheel rotates by 210 - 90, which moves that slice's midpoint from 150 to 270 degrees,
     * the top of the canvas. Nothing happens once the wheel is marked as participated.
     */
    private fun rotateToResult(index: Int, listener: RotateListener) {
        if (participated) return
        val sweepAngle = 360 / rouletteSize
        val targetAngle =
            ROTATE_ROULETTE_ROTATION_COUNT * 360 - (sweepAngle * (index + 1)).toFloat() + (sweepAngle / 2).toFloat()
        animateRotation(targetAngle, listener)
    }

    /**
     * Invalidates so the next onDraw adds the overlay.
     */
    private fun markParticipated() {
        participated = true
        invalidate()
    }

    /**
     * Recomputed from bounds at the start of every onDraw and read by the draw helpers, so those
     * helpers depend on onDraw running first.
     */
    private var centerX: Float = 0f
    private var centerY: Float = 0f

    private var rouletteItems: List<RouletteComponent.RouletteItem> = emptyList()

    private var participated: Boolean = false

    /**
     * Two slice fills that alternate by slice parity; setArcColor later replaces slot 0.
     */
    private val arcColors = arrayListOf<Int>()
    private val borderPaint = Paint()
    private val innerCirclePaint = Paint()
    private val arcPaint = Paint()
    private val centerCirclePaint = Paint()
    private val titlePaint = Paint()
    private val bodyPaint = Paint()
    private val topMarkerPaint = Paint()
    private val overlayPaint = Paint()
    private val participatedTextPaint = Paint()
    private val bounds: RectF = RectF()

    /**
     * Slice count; it starts at the default and then follows the item count set by
     * setRouletteDataList.
     */
    private var rouletteSize : Int = DEFAULT_ROULETTE_SIZE

    /**
     * Resource defaults; renderView overrides most of these colors with the brand theme.
     */
    init {
        val brandPrimaryColor = ContextCompat.getColor(context, R.color.bst_brand_primary)
        rouletteSize = DEFAULT_ROULETTE_SIZE
        borderPaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_brand_secondary_variant)
            style = Paint.Style.STROKE
            strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context)
            isAntiAlias = true
        }
        innerCirclePaint.apply {
            // ANDing with 0x33FFFFFF keeps the RGB bytes and caps the alpha: an opaque color with
            // alpha 0xFF ends up with alpha 0x33.
            color = ContextCompat.getColor(context, R.color.bst_brand_secondary) and OPACITY_20
            style = Paint.Style.STROKE
            strokeWidth =
                OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
            isAntiAlias = true
        }
        arcPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        centerCirclePaint.apply {
            color = brandPrimaryColor
            isAntiAlias = true
        }
        titlePaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_text_default)
            textSize = REWARD_TYPE_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        bodyPaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_text_default)
            textSize = REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            isAntiAlias = true
        }
        topMarkerPaint.apply {
            color = brandPrimaryColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = TOP_MARKER_LENGTH_IN_DP.toFloat()
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
        participatedTextPaint.apply {
            color = Color.WHITE
            textSize = PARTICIPATED_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
        }
        overlayPaint.apply {
            // The Long mask is narrowed to Int so the AND matches the Int color value.
            color = ContextCompat.getColor(context, R.color.bst_dimmer_lighter) and OPACITY_60.toInt()
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
            isAntiAlias = true
        }

        arcColors.add(ContextCompat.getColor(context, R.color.bst_brand_primary) and OPACITY_15)
        arcColors.add(ContextCompat.getColor(context, R.color.bst_roulette_arc))
    }

    private fun animateRotation(targetAngle: Float, listener: RotateListener) {
        // A spin requested while another is running is dropped, so its listener is never called.
        if (rotateAnimator?.isRunning == true) return

        // Equivalent angles draw identically, so reducing the start modulo 360 shows no jump. It
        // also keeps the start below 360, so the whole spin runs through the turns toward the
        // multi-turn target.
        val animator = ValueAnimator.ofFloat(currentSweepAngle % 360, targetAngle).apply {
            duration = ROTATE_ROULETTE_DURATION
            addUpdateListener { updateAngle(it) }
            // Android's ValueAnimator also calls onEnd after cancel, as in onDetachedFromWindow,
            // so the listener runs in that case too; all listeners are removed afterwards.
            addListener(
                onEnd = {
                    listener.onRotateEnd()
                    removeAllListeners()
                }
            )
        }

        rotateAnimator = animator.also { it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops further update callbacks, which would otherwise keep invalidating a
        // detached view.
        rotateAnimator?.takeIf { it.isRunning }?.cancel()
    }

    private fun updateAngle(animator: ValueAnimator) {
        currentSweepAngle = animator.animatedValue as Float
        invalidate()
    }

    /**
     * Chooses the size from the body's total length, counting newlines. "ABCDEF" (6 chars) gets
     * 11sp and "ABCDE" gets 16sp. The shared bodyPaint keeps this size for the rest of that
     * slice's drawing.
     */
    private fun setLabelTextSize(paint: Paint, text: String) {
        if (text.length > 5) {
            paint.textSize = LONG_REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        } else {
            paint.textSize = REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        }
    }

    private fun drawCenterDot(canvas: Canvas) {
        canvas.drawCircle(
            centerX, centerY,
            DEFAULT_CENTER_POINTER_RADIUS_IN_DP.toPxFloat(context),
            centerCirclePaint
        )
    }

    /**
     * Dims the disc inside the inner ring, using the same radius, and writes the completion text
     * slightly below center.
     */
    private fun drawParticipatedOverlay(canvas: Canvas) {
        canvas.drawCircle(
            centerX,
            centerY,
            (bounds.right - bounds.left) / 2 - PADDING_IN_DP.toPxFloat(context),
            overlayPaint
        )
        canvas.drawText(
            PARTICIPATED_STRING,
            centerX,
            centerY + PADDING_FOR_MARKER_IN_DP.toPxFloat(context) / 2,
            participatedTextPaint
        )
    }

    /**
     * Draws a downward triangle. Its base is as wide as the border stroke and sits 10dp above the
     * wheel's top, and its apex is 20dp below the base. With bounds.top at 15dp, the base is at
     * 5dp and the apex at 25dp, inside the border.
     */
    private fun drawTopMarker(canvas: Canvas) {
        val path = Path()
        val topPad = PointF(
            centerX - OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2,
            bounds.top - PADDING_FOR_MARKER_IN_DP.toPxFloat(context)
        )
        val topPad2 = PointF(
            centerX + OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2,
            bounds.top - PADDING_FOR_MARKER_IN_DP.toPxFloat(context)
        )
        val bottomPad = PointF(
            centerX,
            bounds.top - PADDING_FOR_MARKER_IN_DP.toPxFloat(context) + TOP_MARKER_LENGTH_IN_DP
                .toPxFloat(context)
        )
        path.reset()
        path.moveTo(topPad.x, topPad.y)
        path.lineTo(topPad2.x, topPad2.y)
        path.lineTo(bottomPad.x, bottomPad.y)
        path.lineTo(topPad.x, topPad.y)
        path.close()
        canvas.drawPath(path, topMarkerPaint)
    }

    private fun drawWheel(canvas: Canvas) {
        // Slice counts outside 2 to 8 make drawing throw.
        if (rouletteSize !in ROULETTE_MIN_SIZE..ROULETTE_MAX_SIZE)
            throw IndexOutOfBoundsException("size out of roulette")
        val sizeOfRouletteItem = 360.0f / rouletteSize
        // Labels sit at half the wheel radius, which is a quarter of the diameter.
        val radiusFromPoint = (bounds.right - bounds.left) / 4

        // Canvas angle 0 points to 3 o'clock, so the extra -90 makes slice 0 start at 12 o'clock
        // when the wheel is at rest.
        canvas.rotate(currentSweepAngle + -90f, centerX, centerY)

        // Insetting by half the border stroke ends the slices at the stroke's centerline, beneath
        // the border drawn later.
        val inset = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
        val innerBounds = RectF(
            bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset
        )
        for (i in 0 until rouletteSize) {
            arcPaint.color = arcColors[i % 2]
            canvas.drawArc(
                innerBounds, sizeOfRouletteItem * i, sizeOfRouletteItem, true, arcPaint
            )

            // Midpoint angle of slice i before the wheel rotation; with 6 slices, slice 1 centers
            // at 90 degrees.
            val rotateDegree = sizeOfRouletteItem * i + sizeOfRouletteItem / 2
            val radian = rotateDegree * Math.PI / 180
            val xLegend = (centerX + cos(radian) * radiusFromPoint).toFloat()
            val yLegend = (centerY + sin(radian) * radiusFromPoint).toFloat()
            val splittedBody = rouletteItems[i].body.split("\n")
            setLabelTextSize(bodyPaint, rouletteItems[i].body)
            // Rotating about the label anchor by midpoint + 90 turns the text baseline tangent to
            // the wheel, so positive y in this frame points toward the center.
            canvas.rotate(sizeOfRouletteItem * i + 90 + (sizeOfRouletteItem / 2), xLegend, yLegend)
            // Body lines start 15px past the anchor and step one line height at a time toward the
            // center.
            for ((lineIndex, line) in splittedBody.withIndex()) {
                canvas.drawText(
                    line,
                    xLegend,
                    (centerY + ((bodyPaint.descent() - bodyPaint.ascent()) * lineIndex + TEXT_BASE_LINE_PADDING) + sin(
                        radian
                    ) * radiusFromPoint).toFloat(),
                    bodyPaint
                )
            }
            // The title sits one body line height minus 15px before the anchor, toward the rim. It
            // is spaced with bodyPaint metrics, which setLabelTextSize has just set.
            canvas.drawText(
                rouletteItems[i].title,
                xLegend,
                (centerY - (bodyPaint.descent() - bodyPaint.ascent() - TEXT_BASE_LINE_PADDING) + radiusFromPoint * sin(
                    radian
                )).toFloat(),
                titlePaint
            )
            // Undoes the per-label rotation so the next slice is drawn in the wheel's frame.
            canvas.rotate(-1 * (sizeOfRouletteItem * i + 90 + (sizeOfRouletteItem / 2)), xLegend, yLegend)
        }
        // Undoes the wheel rotation so the border rings, and the center dot and marker drawn after
        // this method, stay fixed.
        canvas.rotate(90f - currentSweepAngle, centerX, centerY)
        canvas.drawCircle(
            centerX, centerY, (bounds.right - bounds.left) / 2, borderPaint
        )
        canvas.drawCircle(
            centerX,
            centerY,
            (bounds.right - bounds.left) / 2 - PADDING_IN_DP.toPxFloat(context),
            innerCirclePaint
        )
    }

    private fun setTopMarkerColor(color: Int) {
        topMarkerPaint.color = color
        invalidate()
    }

    private fun setCenterCircleColor(color: Int) {
        centerCirclePaint.color = color
        invalidate()
    }

    private fun setRouletteBorderLineColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    private fun setInnerCircleColor(secondary: Int) {
        innerCirclePaint.color = secondary and OPACITY_20
        invalidate()
    }

    /**
     * Slot 0 becomes the brand primary with alpha 0x4D; slot 1 keeps its resource color.
     */
    private fun setArcColor(primary: Int) {
        arcColors[0] = primary and OPACITY_30
        invalidate()
    }

    /**
     * The slice count follows the list size, so drawWheel's 2 to 8 check applies to the item
     * count.
     */
    private fun setRouletteDataList(rouletteItems: List<RouletteComponent.RouletteItem>) {
        this.rouletteItems = rouletteItems
        rouletteSize = rouletteItems.size
        invalidate()
    }

    /**
     * The overlay is drawn last so it covers the wheel and center dot inside its radius; the
     * marker lies partly outside that radius.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Insets 15dp from every view edge, so a 280dp view gives a 250dp wheel centered in the
        // view.
        bounds.set(
            PADDING_IN_DP.toPxFloat(context),
            PADDING_IN_DP.toPxFloat(context),
            width - PADDING_IN_DP.toPxFloat(context),
            height - PADDING_IN_DP.toPxFloat(context)
        )
        centerX = (bounds.right + bounds.left) / 2
        centerY = (bounds.top + bounds.bottom) / 2
        drawWheel(canvas)
        drawCenterDot(canvas)
        drawTopMarker(canvas)
        if (participated) {
            drawParticipatedOverlay(canvas)
        }
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Any other component type throws.
        if (component !is RouletteComponent) {
            throw Exception("RouletteView needs RouletteComponent")
        }
        // Forces a 280dp square; without params the current layout params stay.
        params?.let {
            it.width = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
            it.height = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
            layoutParams = it
        }
        val primary = brandColorTheme.getPrimaryColor(context)
        // Each setter invalidates, and these brand colors replace the init defaults.
        setArcColor(primary)
        setTopMarkerColor(primary)
        setCenterCircleColor(primary)
        setInnerCircleColor(brandColorTheme.getSecondaryColor(context))
        // Items are set before rotateToResult so that the slice angle uses the real item count.
        setRouletteDataList(component.items)
        setRouletteBorderLineColor(brandColorTheme.getSecondaryVariantColor(context))

        when (component.state) {
            RouletteComponent.State.RUNNING -> {
                // With a null resultIndex there is no spin, but the start event is still tracked.
                // The listener callbacks run only when the spin ends.
                component.resultIndex?.let { resultRewardIndex ->
                    rotateToResult(
                        resultRewardIndex.toInt(),
                        object : RotateListener {
                            override fun onRotateEnd() {
                                listener?.run {
                                    onRouletteAdded(component)
                                    onComponentShown(component)
                                }
                            }
                        }
                    )
                }
                UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_START)
            }
            RouletteComponent.State.DONE -> {
                // Shows the overlay and makes later rotateToResult calls return early.
                markParticipated()
                UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_END)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Dp and sp values go through toPxFloat or toPxInt, while TEXT_BASE_LINE_PADDING is applied as
     * raw pixels.
     */
    companion object {
        const val PADDING_IN_DP = 15
        const val PADDING_FOR_MARKER_IN_DP = 10
        const val TOP_MARKER_LENGTH_IN_DP = 20
        const val OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP = 20
        const val TEXT_BASE_LINE_PADDING = 15
        const val REWARD_TEXT_TEXT_SIZE_IN_SP = 16
        const val LONG_REWARD_TEXT_TEXT_SIZE_IN_SP = 11
        const val REWARD_TYPE_TEXT_SIZE_IN_SP = 14
        const val PARTICIPATED_TEXT_SIZE_IN_SP = 16
        const val DEFAULT_CENTER_POINTER_RADIUS_IN_DP = 6
        const val ROULETTE_MIN_SIZE = 2
        const val ROULETTE_MAX_SIZE = 8
        const val DEFAULT_ROULETTE_SIZE = 6
        const val ROTATE_ROULETTE_ROTATION_COUNT = 8
        const val ROTATE_ROULETTE_DURATION = 3000L
        const val ROULETTE_BOARD_SIZE_IN_DP = 280
        const val PARTICIPATED_STRING = "이벤트 참여 완료"
        const val OPACITY_15: Int = 0x26FFFFFF
        const val OPACITY_20: Int = 0x33FFFFFF
        const val OPACITY_30: Int = 0x4DFFFFFF
        const val OPACITY_60: Long = 0x99FFFFFF  // above Int.MAX_VALUE, so declared as Long
    }
}
