/*
 * Drives the home screen under Robolectric against a local BoosterServer. showHome registers an
 * event listener, asks BuzzBooster to show home from a bare host activity, and then builds
 * HomeActivity from the intent that request started. Tests seed points on the server and wait
 * until the asynchronously loaded views appear. They then check the visible texts, the activities
 * started by taps and the UserEvents the listener collected. tearDown unregisters the listener and
 * stops the server, so every test must assign server first.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.UserEvent
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.internal.feature.HomeHost
import com.zenvitec.booster.internal.feature.HomeHost.await
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import start.Screen.texts

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    private lateinit var server: BoosterServer
    private val events = mutableListOf<UserEvent>()
    /**
     * Collects every UserEvent reported while registered, in arrival order, so the first entry is
     * the event fired when home opens.
     */
    private val eventListener = UserEventListener { events.add(it) }

    @After
    fun tearDown() {
        // The listener sits on the singleton returned by getInstance, so it must be removed or it
        // would keep collecting into this test's list during later tests.
        BuzzBooster.getInstance().removeUserEventListener(eventListener)
        server.stop()
    }

    private fun showHome(): HomeActivity {
        BuzzBooster.getInstance().addUserEventListener(eventListener)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzBooster.getInstance().showHome(host)
        // Robolectric does not launch the started activity; it records the intent, which is
        // replayed here to build a real HomeActivity.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    private fun HomeActivity.pointAmount() = findViewById<TextView>(R.id.pointAmountTextView)

    @Test
    fun `home shows points, rewards and entries, taps open their targets and a pull reloads`() {
        server = HomeHost.start()
        server.award(HomeHost.USER_ID, 500, "Welcome")
        val home = showHome()
        // Points, rewards and entries load asynchronously, so the checks wait until the amount,
        // the Gifticons button and the entry list have all rendered.
        await { home.pointAmount().isShown && "Gifticons" in texts(home) && "My point history" in texts(home) }
        assertEquals("500", home.pointAmount().text.toString())
        val shown = texts(home)
        // The points header, the reward buttons (label, then count) and the entry list.
        assertTrue(shown.containsAll(listOf("Available points", "P", "Points", "Exchange points for gifticons")))
        // texts lists views in layout order, so the element right after the Gifticons label is its
        // count.
        assertEquals("0", shown[shown.indexOf("Gifticons") + 1])
        assertEquals("bb_visit", events.first().name)

        // An entry opens its destination and reports its target.
        val list = home.findViewById<RecyclerView>(R.id.campaignRecyclerView)
        // Only rows that are laid out are children of the RecyclerView, so the entry must be on
        // screen; single also fails if the name appears in two rows.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.campaignNameTextView).text == "Exchange points for gifticons" }
        row.performClick()
        assertEquals(GifticonActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertEquals("gifticon", events.single { it.name == "bb_campaign_list_item_click" }.values!!["target"])
        assertTrue(events.any { it.name == "bb_campaign_list_item_show" })

        // The points open the redemption history.
        home.findViewById<View>(R.id.pointContainerView).performClick()
        assertEquals(PointRedemptionHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertTrue(events.any { it.name == "bb_point_view_click" })

        // A pull reloads points and rewards from the ledger.
        server.award(HomeHost.USER_ID, 250, "Mission")
        // HomeHost.pull triggers the refresh that a swipe gesture would.
        HomeHost.pull(home.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout))
        // 500 plus the new 250 gives 750, and it must appear twice, in the header and again in the
        // reloaded rewards, to show that both were fetched again.
        await { texts(home).count { it == "750" } == 2 }

        home.findViewById<View>(R.id.toolbarBackButton).performClick()
        // The toolbar back button finishes the activity rather than opening another screen.
        assertTrue(home.isFinishing)
    }

    @Test
    fun `without the points plugin the points section stays empty`() {
        server = HomeHost.start(points = false)
        val home = showHome()
        await { "My point history" in texts(home) }
        assertFalse(home.pointAmount().isShown)
        assertFalse("Points" in texts(home))
        // With the points plugin off, the client must not even request the user's points.
        assertTrue(server.receivedOn("sdk/{appKey}/pointsystem/my-point").isEmpty())
    }
}
