/*
 * Checks the in-app pop-up flow with a plain host activity asking BuzzBooster for the message. The
 * test waits for the pop-up request to reach the local server and for an activity start, then
 * builds InAppMessageActivity itself from the captured intent. One test taps a page, closes, shows
 * it again and chooses skip today. The other clears the server's campaigns and disables the entry,
 * so that no start ever comes.
 */
package com.zenvitec.booster.internal.feature.inappmessage

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import replacement.booster.EntryRoutes

@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    private lateinit var server: BoosterServer
    private val popupPath = "sdk/v1/{appKey}/entrypoints/popup"

    @After
    fun tearDown() {
        // server is assigned inside each test, so a test that fails before starting it would
        // otherwise make tearDown throw as well.
        if (::server.isInitialized) server.stop()
    }

    /** Asks for the pop-up from a host screen and returns the pop-up it opened, or null (waiting briefly unless [opens]). */
    private fun showFrom(host: Activity, requests: Int, opens: Boolean = true): InAppMessageActivity? {
        BuzzBooster.getInstance().showInAppMessage(host)
        // requests is the running total of pop-up requests. The second showing waits for 2, so the
        // first request alone cannot satisfy it.
        EntryHost.await { server.receivedOn(popupPath).size >= requests }
        val end = System.currentTimeMillis() + 500
        // When no pop-up is expected, the wait ends 500 ms after the request was seen. When one is
        // expected, it waits only for the start.
        EntryHost.await { shadowOf(host).peekNextStartedActivity() != null || !opens && System.currentTimeMillis() > end }
        // nextStartedActivity removes the intent from the shadow's queue, so a later assertNull on
        // the host sees only starts made after this call.
        val intent = shadowOf(host).nextStartedActivity ?: return null
        return Robolectric.buildActivity(InAppMessageActivity::class.java, intent).setup().get()
    }

    @Test
    fun `the pop-up shows its pages, a tap opens the target, close and skip today hide it`() {
        server = EntryHost.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = showFrom(host, 1)!!
        val pages = popup.findViewById<RecyclerView>(R.id.imageRecyclerView)
        assertEquals(EntryRoutes.POPUPS.size, pages.adapter!!.itemCount)
        pages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CampaignActivity::class.java.name, shadowOf(popup).nextStartedActivity.component!!.className)
        popup.findViewById<View>(R.id.closeTextView).performClick()
        assertTrue(popup.isFinishing)

        val again = showFrom(host, 2)!!
        again.findViewById<View>(R.id.skipTodayTextView).performClick()
        assertTrue(again.isFinishing)
        // Skipped for today: the call asks for nothing.
        assertEquals(0, EntryHost.scheduledBy { BuzzBooster.getInstance().showInAppMessage(host) })
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun `without messages nothing opens`() {
        server = EntryHost.start {
            it.campaigns.clear()
            EntryRoutes.naverPay(it)["is_enabled"] = false
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertNull(showFrom(host, 1, opens = false))
    }
}
