/*
 * Exercises the point redemption history screen against the local server. Each test seeds the
 * user's ledger with award calls and opens the screen through the navigator's destination intent.
 * It then waits on the view tree and on the page query parameters the server recorded. The paging
 * test scrolls the list past its load trigger and reads the fragment's ViewModel state to show
 * nothing more is posted after the last page, then pulls to refresh. The other tests cover a fling
 * past the trigger, the unit taken from my-point, and the error view under a forced status.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.HomeHost
import com.zenvitec.booster.internal.feature.HomeHost.await
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import replacement.booster.BoosterServer
import start.Screen.texts

@RunWith(RobolectricTestRunner::class)
class PointRedemptionHistoryActivityTest {
    private lateinit var server: BoosterServer

    @After
    fun tearDown() {
        server.stop()
    }

    /** The screen as the destination "pointRedemptionHistory" opens it. */
    private fun open(): PointRedemptionHistoryActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = ActivityNavigator(context).getTargetIntent { if (it == ActivityNavigator.DESTINATION_KEY) "pointRedemptionHistory" else null }
        return Robolectric.buildActivity(PointRedemptionHistoryActivity::class.java, intent).setup().get()
    }

    private fun PointRedemptionHistoryActivity.list() = findViewById<RecyclerView>(R.id.pointHistoryRecyclerView)

    /**
     * Gives the page parameter of every history request in order, so a test can assert both how
     * many pages were asked for and which.
     */
    private fun pagesAsked() = server.receivedOn("sdk/{appKey}/pointsystem/point-redemption-history").map { it.query["page"] }

    private fun scrollTo(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout. Waiting until none is pending makes the new
        // rows bound before the next step reads or scrolls.
        await { !list.isLayoutRequested }
    }

    @Test
    fun `the history shows the points and the ledger, pages on near the end, stops at the last page`() {
        server = HomeHost.start()
        // 25 awards of 10 points total 250 points: a first page of 20 rows and a second of 5.
        repeat(25) { server.award(HomeHost.USER_ID, 10, "Mission ${it + 1}") }
        val activity = open()
        val list = activity.list()
        await { list.adapter!!.itemCount == 20 && activity.findViewById<TextView>(R.id.pointAmountTextView).text == "250" }
        // The newest award is listed first, so row 0 is the 25th.
        assertEquals("Mission 25", (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.titleTextView)).text)
        // Only page 0 has been requested so far.
        assertEquals(listOf("0"), pagesAsked())

        // Five rows before the end the next page comes; the page after the last adds nothing, and then no more is asked.
        scrollTo(list, 15)
        await { list.adapter!!.itemCount == 25 }
        scrollTo(list, 20)
        await { pagesAsked().size == 3 && !activity.findViewById<View>(R.id.progressBar).isShown }
        // A page asked for would post Loading at once; the last page's state stays.
        val fragment = activity.supportFragmentManager.findFragmentByTag("PointRedemptionHistoryFragment")!!
        // A ViewModelProvider scoped to the same fragment returns the screen's existing ViewModel,
        // so this reads the live state.
        fun state() = ViewModelProvider(fragment)[PointRedemptionHistoryViewModel::class.java].viewState.value
        val lastPage = state()
        scrollTo(list, 0)
        scrollTo(list, 20)
        scrollTo(list, 24)
        // Only identity is compared, so any newly posted state, even an equal one, fails the
        // check.
        assertSame(lastPage, state())
        assertEquals(listOf("0", "1", "2"), pagesAsked())
        // Row 24 holds the oldest award.
        assertEquals("Mission 1", list.findViewHolderForAdapterPosition(24)!!.itemView.findViewById<TextView>(R.id.titleTextView).text)

        // A pull (at the top of the list) starts again from the first page, with what was added since.
        server.award(HomeHost.USER_ID, -100, "Gifticon")
        scrollTo(list, 0)
        HomeHost.pull(activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
        // The refresh is the fourth request and goes back to a single page of 20 rows.
        await { pagesAsked().size == 4 && activity.list().adapter!!.itemCount == 20 }
        scrollTo(list, 0)
        assertEquals("Gifticon", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.titleTextView).text)
        assertEquals("0", pagesAsked().last())
        await { activity.findViewById<TextView>(R.id.pointAmountTextView).text == "150" }
    }

    @Test
    fun `a scroll past the trigger row asks for the next page, once while it loads`() {
        server = HomeHost.start()
        repeat(25) { server.award(HomeHost.USER_ID, 10, "Mission ${it + 1}") }
        val activity = open()
        val list = activity.list()
        await { list.adapter!!.itemCount == 20 && !list.isLayoutRequested }
        // A fling to the end skips row 15, and the end is reported again before the page has come.
        list.scrollBy(0, 100_000)
        // The one-pixel scroll back delivers a second scroll event while page 1 is still loading.
        list.scrollBy(0, -1)
        await { list.adapter!!.itemCount >= 25 && !activity.findViewById<View>(R.id.progressBar).isShown }
        // Two reports of the end still give a single request for page 1.
        assertEquals(listOf("0", "1"), pagesAsked())
        assertEquals(25, list.adapter!!.itemCount)
    }

    @Test
    fun `without a cached unit the rows take theirs from my-point`() {
        // The points header fetches nothing without the plugin, so nothing is cached yet.
        server = HomeHost.start(points = false)
        server.award(HomeHost.USER_ID, 10, "Mission")
        val activity = open()
        await { activity.list().adapter!!.itemCount == 1 }
        val row = activity.list().findViewHolderForAdapterPosition(0)!!.itemView
        // The unit comes from the screen's own my-point request, as the next assertion shows.
        assertEquals("P", row.findViewById<TextView>(R.id.pointUnitTextView).text)
        assertTrue(server.receivedOn("sdk/{appKey}/pointsystem/my-point").isNotEmpty())
    }

    @Test
    fun `a failed load shows its message`() {
        server = HomeHost.start()
        server.forcedStatus = 500
        val activity = open()
        // The message is looked for among all texts on screen once the error view is shown.
        await { activity.findViewById<View>(R.id.errorView).isShown }
        assertTrue("Could not load the point history" in texts(activity))
    }
}
