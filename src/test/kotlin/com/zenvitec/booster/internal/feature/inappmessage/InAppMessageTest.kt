package com.zenvitec.booster.internal.feature.inappmessage

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import replacement.booster.EntryRoutes
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class InAppMessageTest {
    private lateinit var server: BoosterServer
    private val popupPath = "sdk/v1/{appKey}/entrypoints/popup"

    @After
    fun tearDown() {
        if (::server.isInitialized) server.stop()
    }

    /** Asks for the pop-up from a host screen and returns the pop-up it opened, or null (waiting briefly unless [opens]). */
    private fun showFrom(host: Activity, requests: Int, opens: Boolean = true): InAppMessageActivity? {
        BuzzBooster.getInstance().showInAppMessage(host)
        EntryHost.await { server.receivedOn(popupPath).size >= requests }
        val end = System.currentTimeMillis() + 500
        EntryHost.await { shadowOf(host).peekNextStartedActivity() != null || !opens && System.currentTimeMillis() > end }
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
        BuzzBooster.getInstance().showInAppMessage(host)
        EntryHost.await { true }
        assertEquals(2, server.receivedOn(popupPath).size)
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

    @Test
    fun `skip today lasts until the date changes`() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("skip-test", Context.MODE_PRIVATE)
        val service = SkipInAppMessageService(prefs)
        assertFalse(service.isNeedToSkip())
        service.skipToday()
        assertTrue(service.isNeedToSkip())
        val yesterday = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis() - 86_400_000))
        prefs.edit().putString("booster_latest_in_app_message_skip_day", yesterday).commit()
        assertFalse(service.isNeedToSkip())
    }
}
