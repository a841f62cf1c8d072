/*
 * Gives each RecyclerView item a left gap, using a separate gap for adapter position 0 and no top,
 * right or bottom space. For example, with itemSpacing 8 and firstItemSpacing 16 the gaps are 16,
 * 8, 8 and so on.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HorizontalSpaceItemDecoration(
    private val itemSpacing: Int,
    private val firstItemSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.top = 0
        outRect.bottom = 0

        outRect.right = 0

        outRect.left =
            if (parent.getChildAdapterPosition(view) == 0) {
                firstItemSpacing
            } else {
                itemSpacing
            }
    }
}
