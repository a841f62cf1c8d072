package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

/**
 * 이 클래스는 ViewPager를 사용할 때 BottomSheetBehavior를 사용하기 위한 커스텀 Behavior입니다.
 *
 * 1. 바텀시트 내부에 ViewPager가 있고, ViewPager의 각 View에 스크롤 가능한 뷰(예를 들어, ScrollView, RecyclerView, ViewPager2 등)를 포함하도록 설계된 경우를 다룹니다.
 *
 * 2. 모든 내부 뷰의 스크롤 상태를 동시에 추적하고 관리하지 않습니다. 대신, 현재 사용자가 선택한 ViewPager의 각 탭에 포함된 스크롤 가능한 뷰의 스크롤 상태를 확인합니다.
 *
 * 3. 이 방법은 위에서 설명한 특정 설계 구조에 맞추어 최적화된 BottomSheetBehavior를 제공합니다.
 *
 * @param context 이 Behavior를 사용하는 Context
 * @param attrs 레이아웃에서 설정된 속성
 */

class ZenvitecViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    constructor() : super()
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var pagerRef: WeakReference<ViewPager>? = null
    private var scrollingChildRef: WeakReference<View>? = null
    private var lastPagerItem: Int? = null
    /**
     * The search runs once per attachment to layout params.
     */
    private var pagerSearched = false
    private var isDraggingDown = false
    private var isDraggingUp = false
    private var touchStartY: Float? = null

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent,
    ): Boolean {
        trackTouch(event) // Track the touch event

        val action = event.actionMasked
        // A touch that starts outside the sheet is not tracked, so it is never intercepted here.
        if (action == MotionEvent.ACTION_DOWN && !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())) {
            touchStartY = null
        }

        // 시트가 접힌 상태에서 위나 아래로 드래그되면
        // 이벤트를 가로채어 자식 뷰 대신 시트가 움직이도록 합니다.
        if (state == STATE_COLLAPSED && (isDraggingDown || isDraggingUp) && action == MotionEvent.ACTION_MOVE) {
            return true
        }

        // 시트가 확장 상태이고, 아래로 드래그되었으며,
        // 자식 뷰가 스크롤될 수 없는 경우 이벤트를 가로채어 시트가 축소될 수 있도록 합니다.
        if (state == STATE_EXPANDED &&
            isDraggingDown &&
            action == MotionEvent.ACTION_MOVE &&
            !canChildScrollUp()
        ) {
            return true
        }

        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: V,
        layoutDirection: Int,
    ): Boolean {
        // Search for ViewPager once
        if (!pagerSearched) {
            pagerSearched = true
            // The pager is held weakly. A null result is stored too, so the search is not retried
            // until the behavior is detached.
            pagerRef = WeakReference(findViewPager(child).also { pager ->
                if (pager == null) {
                    BuzzLog.d("BzViewPagerBottomSheetBehavior", "ViewPager is not found.")
                }
            })
        }

        // Update the scrolling child if the ViewPager's current item changes
        updateScrollingChild()

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        // Detaching forces a fresh pager search on the next layout.
        pagerSearched = false
    }

    private fun trackTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset touch states on new ACTION_DOWN event
                isDraggingDown = false
                isDraggingUp = false
                touchStartY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val currentY = event.y
                // A move with no recorded start leaves the flags unchanged.
                touchStartY?.let { startY ->
                    val isDraggingDownNow = currentY - startY > 10
                    if (isDraggingDownNow) {
                        isDraggingDown = true
                    }

                    val isDraggingUpNow = startY - currentY > 10
                    if (isDraggingUpNow) {
                        isDraggingUp = true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Reset touchStartY on ACTION_UP or ACTION_CANCEL
                touchStartY = 0f
                // Reset dragging flags and touch start position
                isDraggingDown = false
                isDraggingUp = false
            }
        }
    }

    /**
     * Checks if the current scrollable child can be scrolled up.
     * @return Boolean indicating if scrolling is possible.
     */
    private fun canChildScrollUp(): Boolean {
        // -1 asks whether the content can still scroll toward its top. When no child is tracked,
        // the result is false, so an expanded sheet can be dragged down.
        return scrollingChildRef?.get()?.canScrollVertically(-1) ?: false
    }

    /**
     * Recursively searches for a ViewPager in the view hierarchy.
     * @param view 대상이 될 View
     */
    private fun findViewPager(view: View?): ViewPager? {
        if (view is ViewPager) return view
        if (view is ViewGroup) {
            for (index in 0..view.childCount) {
                findViewPager(view.getChildAt(index))?.let { return it }
            }
        }
        return null
    }

    private fun updateScrollingChild() {
        // Without a pager, the tracked scrolling child is left as it was.
        val pager = pagerRef?.get() ?: return
        val currentItem = pager.currentItem
        // The search is repeated when the page changes or when the weakly held child has been
        // collected.
        val isSameItem =
            lastPagerItem != null && currentItem == lastPagerItem && scrollingChildRef?.get() != null

        if (!isSameItem) {
            lastPagerItem = pager.currentItem
            val foundScrollingChild = findScrollingChildForPager(pager)
            scrollingChildRef = WeakReference(foundScrollingChild)
        }
    }

    /**
     * Recursively finds a scrollable child view within a given root view.
     * @param rootView 대상이 될 View
     */
    private fun findScrollingChild(rootView: View?): View? {
        // Check if the current view is scrollable
        if (rootView != null && ViewCompat.isNestedScrollingEnabled(rootView)) {
            // A view counts as scrollable when nested scrolling is enabled on it. The first match
            // in depth-first order wins.
            return rootView
        }

        // If the current view is a ViewGroup, recursively check its children
        if (rootView is ViewGroup) {
            for (i in 0..rootView.childCount) {
                val result = findScrollingChild(rootView.getChildAt(i))
                if (result != null) {
                    return result
                }
            }
        }
        // This is logged for every subtree that has no match, so a single search can log it many
        // times.
        BuzzLog.d("BzViewPagerBottomSheetBehavior", "Scrolling Child is not found.")
        return null
    }

    /**
     * Finds the view that should handle scrolling for the given ViewPager.
     * @param pager The ViewPager for which to find the scrolling child.
     */
    private fun findScrollingChildForPager(pager: ViewPager): View? {
        // Access the specific view within ViewPager using the TAG
        val specificView = pager.findViewWithTag<View?>(VIEW_PAGER_TAG + pager.currentItem)
        if (specificView == null) {
            BuzzLog.d("BzViewPagerBottomSheetBehavior", "No view found with the VIEW_PAGER_TAG.")
        }
        // Recursively find the scrolling child within this specific view
        return specificView?.let { findScrollingChild(it) }
    }

    companion object {
        /**
         * Page views are found by this prefix followed by the page index, so page 2 must carry the
         * tag VIEW_PAGER_TAG + "2".
         */
        const val VIEW_PAGER_TAG = "com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG"
    }
}
