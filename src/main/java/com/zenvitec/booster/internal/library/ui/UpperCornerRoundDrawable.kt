/*
 * Draws its bounds filled with one color, with the top two corners rounded by radius and the
 * bottom corners square. Every draw rebuilds the path and shader from the current bounds, so the
 * shape follows any size change. Alpha and color filter calls are accepted but have no effect on
 * the result.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class UpperCornerRoundDrawable(
    @ColorInt private val color: Int,
    private val radius: Float,
) : Drawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused across draws and reset at the start of each one, so shapes from earlier bounds never
     * build up.
     */
    private val path: Path = Path()

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)
        path.reset()
        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left. For example, radius 16 on a 100 by 50 rect rounds only the top 16 pixels of
        // each upper corner.
        val radii =
            floatArrayOf(
                radius,
                radius, // Top-left
                radius,
                radius, // Top-right
                0f,
                0f, // Bottom-right
                0f,
                0f, // Bottom-left
            )
        path.addRoundRect(rect, radii, Path.Direction.CW)
        // The clip gives the fill its shape, while drawRect below covers the full bounds. It is
        // undone after drawing, so the canvas's owner draws on unclipped.
        val saveCount = canvas.save()
        canvas.clipPath(path)

        // Both stops use the same color across the full height, so the fill is uniform.
        val shader =
            LinearGradient(
                0f,
                0f,
                0f,
                bounds.height().toFloat(),
                intArrayOf(color, color),
                null,
                Shader.TileMode.CLAMP,
            )
        paint.shader = shader

        canvas.drawRect(rect, paint)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        // No alpha handling
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // No filter handling
    }

    @Deprecated(
        "Deprecated",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat"),
    )
    /**
     * Reported as translucent because the pixels outside the rounded corners are left undrawn.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
