/*
 * RecyclerView decoration that paints a centred row of page dots after the children are drawn, so
 * the dots overlay the items. The active dot follows the first visible page of a
 * LinearLayoutManager.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws one dot per page over the bottom of a horizontal pager; the dot of the page in view takes
 * [activeColor], the others a light grey.
 */
internal class CirclePagerIndicatorDecoration(
    @ColorInt private val activeColor: Int,
) : RecyclerView.ItemDecoration() {
    /**
     * Uses the system display density, so sizes are dp-based regardless of the view's own
     * resources.
     */
    private val density = Resources.getSystem().displayMetrics.density
    private val radius = 3 * density
    private val spacing = 8 * density
    private val bottomOffset = 16 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // No dots are drawn for zero or one page.
        if (itemCount < 2) return
        // Prefers the fully visible item. Mid-swipe no item is fully visible, so the first partly
        // visible one wins; without a LinearLayoutManager the first dot is active.
        val activePosition = (parent.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?: (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        // For example, three pages at density 2 give radius 6 and spacing 16, so the row is 36 +
        // 32 = 68 px wide; x then starts at the centre of the first dot.
        val totalWidth = radius * 2 * itemCount + spacing * (itemCount - 1)
        var x = (parent.width - totalWidth) / 2f + radius
        val y = parent.height - bottomOffset
        for (i in 0 until itemCount) {
            paint.color = if (i == activePosition) activeColor else INACTIVE_COLOR
            canvas.drawCircle(x, y, radius, paint)
            x += radius * 2 + spacing
        }
    }

    companion object {
        private val INACTIVE_COLOR = Color.parseColor("#BDBDBD")
    }
}
