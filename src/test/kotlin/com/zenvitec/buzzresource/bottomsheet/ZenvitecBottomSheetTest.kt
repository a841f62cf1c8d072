/*
 * Tests the bottom sheet activity the way a host app uses it. A provider class that builds a
 * TextFragment from the passed bundle is handed to ZenvitecBottomSheet.startActivity, and the
 * captured intent is built with Robolectric. The sheet's animations are run by idling the main
 * looper and drawing the window in turns. The tests then check the fragment's text, whether the
 * top margin view exists, and whether a tap on the background finishes the activity. A third test
 * places ZenvitecViewPagerBottomSheetBehavior in a CoordinatorLayout and checks which drags it
 * intercepts.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zenvitec.buzzresource.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class TextFragment : Fragment() {
    /**
     * Shows the "text" argument, or an empty view when the bundle is null or lacks it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("text") }
}

/** What a host app hands in: the provider of the sheet's fragment. */
class TextSheetProvider : ZenvitecBottomSheetFragmentProvider {
    /**
     * The bundle given to startActivity becomes the fragment's arguments, which is how "Sheet
     * content" reaches the TextView.
     */
    override fun getFragment(context: Context, bundle: Bundle?): Fragment = TextFragment().apply { arguments = bundle }
}

@RunWith(RobolectricTestRunner::class)
class ZenvitecBottomSheetTest {
    /** Opens the sheet as a host would and lets its animations run (they advance as it draws). */
    private fun open(wrapContent: Boolean, allowDismiss: Boolean): ZenvitecBottomSheet {
        val context = RuntimeEnvironment.getApplication()
        ZenvitecBottomSheet.startActivity(context, TextSheetProvider::class.java, Bundle().apply { putString("text", "Sheet content") }, wrapContent, allowDismiss)
        // startActivity only records the intent on the application's shadow, so the activity is
        // built here from that intent.
        val sheet = Robolectric.buildActivity(ZenvitecBottomSheet::class.java, shadowOf(context).nextStartedActivity).setup().get()
        animate(sheet)
        return sheet
    }

    private fun animate(sheet: ZenvitecBottomSheet) {
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        // 20 rounds of 50 ms advance the clock by one second, with a draw after each round so that
        // draw-driven animations move on.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            sheet.window.decorView.draw(Canvas(bitmap))
        }
    }

    private fun ZenvitecBottomSheet.content() =
        findViewById<ViewGroup>(R.id.container).getChildAt(0) as TextView

    @Test
    fun `a wrapped sheet shows the provider's fragment and stays on a tap outside when dismissal is not allowed`() {
        val sheet = open(wrapContent = true, allowDismiss = false)
        assertEquals("Sheet content", sheet.content().text.toString())
        // A wrapped sheet has no top margin view, while the full sheet in the next test does.
        assertNull(sheet.findViewById<View>(R.id.topMargin))
        sheet.findViewById<View>(R.id.bottomSheetBackground).performClick()
        // Animations run again after the tap, so a dismissal, if one starts, has time to finish
        // the activity.
        animate(sheet)
        assertFalse(sheet.isFinishing)
    }

    @Test
    fun `a full sheet slides out on a tap outside when dismissal is allowed`() {
        val sheet = open(wrapContent = false, allowDismiss = true)
        assertEquals("Sheet content", sheet.content().text.toString())
        assertNotNull(sheet.findViewById<View>(R.id.topMargin))
        sheet.findViewById<View>(R.id.bottomSheetBackground).performClick()
        animate(sheet)
        assertTrue(sheet.isFinishing)
    }

    @Test
    fun `the view pager sheet behavior takes a drag that starts on the collapsed sheet, not one on the content behind it`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = CoordinatorLayout(activity)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        parent.addView(View(activity), CoordinatorLayout.LayoutParams(match, match))
        // With a peek height of 200, the collapsed sheet covers only the bottom 200 pixels of the
        // parent.
        val behavior = ZenvitecViewPagerBottomSheetBehavior<View>().apply { peekHeight = 200 }
        parent.addView(FrameLayout(activity), CoordinatorLayout.LayoutParams(match, match).apply { this.behavior = behavior })
        activity.setContentView(parent)
        // Idling lets layout run, so the parent has a height and the behavior has placed the sheet
        // before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        fun drag(fromY: Float): Boolean {
            // Each drag offers the parent a down, a 60-pixel move upwards and an up. The move's
            // interception result is returned.
            parent.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, fromY, 0))
            return parent.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100f, fromY - 60f, 0))
                .also { parent.onInterceptTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100f, fromY - 60f, 0)) }
        }
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state)
        // 300 pixels above the bottom lies over the content above the 200-pixel peek, while 100
        // pixels above the bottom lies on the sheet.
        assertFalse(drag(parent.height - 300f))
        assertTrue(drag(parent.height - 100f))
    }
}
