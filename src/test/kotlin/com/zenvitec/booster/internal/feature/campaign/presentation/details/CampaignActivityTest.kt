/*
 * Exercises CampaignActivity for every kind of page it can open against a BoosterServer set up by
 * CampaignHost. These are stamp, result, opt-in marketing, the modular roulette, scratch and web
 * pages, and deprecated or unknown types. The two open overloads ask BuzzBooster to show a
 * campaign by id or by type from a CampaignHost host and return the activity that request
 * launched. Tests tap by visible text and wait on the page state or on requests the server
 * recorded. They also compare points in the server's ledger. tearDown clears the opt-in listener
 * held by the BuzzBooster singleton before stopping the server.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Activity
import android.content.Intent
import android.view.View
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.CampaignHost
import com.zenvitec.booster.internal.feature.campaign.CampaignHost.await
import com.zenvitec.booster.internal.feature.campaign.CampaignHost.click
import com.zenvitec.booster.internal.feature.campaign.CampaignHost.find
import com.zenvitec.booster.internal.feature.campaign.CampaignHost.launched
import com.zenvitec.booster.internal.feature.campaign.CampaignHost.state
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryView
import com.zenvitec.booster.internal.feature.component.WebComponentView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import replacement.booster.BoosterServer
import replacement.booster.CampaignRoutes
import start.Screen.texts

@RunWith(RobolectricTestRunner::class)
class CampaignActivityTest {
    /**
     * Assigned first in every test, because tearDown reads it.
     */
    private lateinit var server: BoosterServer

    @After
    fun tearDown() {
        BuzzBooster.getInstance().removeOptInMarketingCampaignMoveButtonClickListener()
        server.stop()
    }

    /**
     * Both overloads cast the launched activity to CampaignActivity, so the test fails at once if
     * showCampaign opened some other screen.
     */
    private fun open(campaignId: String): CampaignActivity {
        val host = CampaignHost.host()
        BuzzBooster.getInstance().showCampaign(host, campaignId)
        return launched(host) as CampaignActivity
    }

    private fun open(type: CampaignType): CampaignActivity {
        val host = CampaignHost.host()
        BuzzBooster.getInstance().showCampaign(host, type)
        return launched(host) as CampaignActivity
    }

    @Test
    fun `showCampaign opens the page by id and by type with its toolbar`() {
        server = CampaignHost.start()
        assertTrue("Stamp Tour" in texts(open(CampaignRoutes.STAMP_ID)))
        val byType = open(CampaignType.Roulette)
        // Opening by type still resolves to the roulette campaign's own id, which the activity
        // exposes as buzzBoosterCampaignId.
        assertEquals(CampaignRoutes.ROULETTE_ID, byType.buzzBoosterCampaignId)
        assertTrue("Roulette" in texts(byType))
        // The type lookup costs exactly one request to the campaign-type endpoint.
        assertEquals(1, server.receivedOn("sdk/v1/{appKey}/campaign-type/roulette").size)
    }

    @Test
    fun `a stamp page shows its info, images, grid and notice, participating stamps the grid`() {
        server = CampaignHost.start()
        val page = open(CampaignRoutes.STAMP_ID)
        val shown = texts(page)
        assertTrue("$shown", shown.containsAll(listOf("Collect stamps", "6 missions, 6 stamps", "Visit", "Return", "\u2022 One stamp per mission.")))
        // Before participating, no stamp is marked on the grid.
        assertFalse("Visit: stamped" in shown)

        click(page, "Join the stamp tour")
        await { "Visit: stamped" in texts(page) }
        // Once stamped, the participate button is gone, one participate request was recorded, and
        // the ledger shows the stamp's points.
        assertFalse("Join the stamp tour" in texts(page))
        assertEquals(1, server.receivedOn("sdk/{appKey}/campaigns/stamp-1/actions/participate").size)
        assertEquals(CampaignRoutes.STAMP_POINTS, server.points(CampaignHost.USER_ID))
    }

    @Test
    fun `a stamp page without a participate URL ignores the participate tap`() {
        // Starts the server with the stamp campaign replaced by a seed of the same id and type,
        // whose page is the original one minus participate_url.
        server = EntryHost.start(CampaignHost.USER_ID) {
            val stamp = it.campaigns.getValue(CampaignRoutes.STAMP_ID)
            it.campaigns[stamp.id] = BoosterServer.CampaignSeed(stamp.id, stamp.type) { buid ->
                val page = stamp.page(buid) as Map<String, Any?>
                // Map plus pair replaces the component entry; the pair's value is the component
                // map with the participate_url key removed, since minus binds tighter than the
                // infix to.
                page + ("component" to (page["component"] as Map<String, Any?>) - "participate_url")
            }
        }
        val page = open(CampaignRoutes.STAMP_ID)
        click(page, "Join the stamp tour")
        // Without the URL the tap leaves the page unchanged and sends no participate request.
        assertTrue("Join the stamp tour" in texts(page))
        assertTrue(server.receivedOn("sdk/{appKey}/campaigns/stamp-1/actions/participate").isEmpty())
    }

    @Test
    fun `a result page shows its image, texts and notice, and its pop-up on the first entry only`() {
        server = CampaignHost.start()
        val page = open(CampaignRoutes.RESULT_ID)
        assertTrue("${texts(page)}", texts(page).containsAll(listOf("Result", "Spring event", "Thank you for joining. The winners got their points.", "\u2022 Points were paid on the announcement day.")))
        // The pop-up opens on the first entry, and its texts are read from the dialog's own window
        // because it is not part of the activity's views.
        val popUp = ShadowDialog.getLatestDialog()
        assertTrue(popUp!!.isShowing)
        assertTrue(texts(popUp.window!!.decorView).containsAll(listOf("The results are out", "Announcement", "OK")))
        popUp.dismiss()

        open(CampaignRoutes.RESULT_ID)
        // A second open of the same result page shows no new dialog, so the latest dialog is still
        // the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun `the opt-in move button calls the listener until it is removed`() {
        server = CampaignHost.start()
        val calls = mutableListOf<Activity>()
        // The listener receives the activity the move button was tapped in.
        BuzzBooster.getInstance().setOptInMarketingCampaignMoveButtonClickListener { calls.add(it) }
        val page = open(CampaignType.OptInMarketing)
        assertTrue("${texts(page)}", texts(page).contains("\u2022 You can turn them off in the settings at any time."))
        click(page, "Turn on notifications")
        assertEquals(listOf<Activity>(page), calls)

        BuzzBooster.getInstance().removeOptInMarketingCampaignMoveButtonClickListener()
        // After removal the tap calls nothing, so the count stays at 1.
        click(page, "Turn on notifications")
        assertEquals(1, calls.size)
    }

    @Test
    fun `modular pages render each component, a component's action is sent and the page re-rendered`() {
        server = CampaignHost.start()
        val roulette = open(CampaignType.Roulette)
        assertNotNull(find(roulette.window.decorView, RouletteComponentView::class.java))
        click(roulette, "Spin the wheel")
        // The wheel spins, then reports its result: the done URL is sent and the reward shown.
        await { server.receivedOn("sdk/{appKey}/campaigns/roulette-1/actions/done").isNotEmpty() }
        await { state(roulette)?.loading == false && "Spin the wheel" !in texts(roulette) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("You won!"))
        // The prize is only checked as a positive balance rather than a fixed amount.
        assertTrue(server.points(CampaignHost.USER_ID) > 0)

        val scratch = open(CampaignType.ScratchLottery)
        click(scratch, "Scratch here")
        await { "Scratch here" !in texts(scratch) }
        // The scratched card shows the scratch reward's amount inside the ScratchLotteryView
        // itself.
        assertTrue("${CampaignRoutes.SCRATCH_POINTS} points" in texts(find(scratch.window.decorView, ScratchLotteryView::class.java)!!))

        val web = open(CampaignRoutes.WEB_ID)
        assertNotNull(find(web.window.decorView, WebComponentView::class.java))
        // The check-in count reads 0 out of 7 before any action.
        assertTrue(texts(web).containsAll(listOf("My activity", "Check-ins", "0", " / 7", "Stamp Tour")))
        click(web, "Check in")
        // After the check-in action the page re-renders with the count at 1, and exactly one
        // check-in request was sent.
        await { "1" in texts(web) }
        assertEquals(1, server.receivedOn("sdk/{appKey}/campaigns/web-1/actions/check-in").size)
    }

    @Test
    fun `showPage opens the campaign of a campaign page`() {
        server = CampaignHost.start()
        val host = CampaignHost.host()
        BuzzBooster.getInstance().showPage(host, CampaignRoutes.STAMP_PAGE_ID)
        // showPage has to resolve the page id before it can start anything, so the test waits for
        // the started activity instead of reading it at once.
        await { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(CampaignRoutes.STAMP_ID, (launched(host) as CampaignActivity).buzzBoosterCampaignId)
    }

    @Test
    fun `a page entry, a banner and a notification with a campaignId open the campaign screen`() {
        server = CampaignHost.start()
        val web = open(CampaignRoutes.WEB_ID)
        // The entry and banner are tapped through their first child, and each launch is read from
        // the web page activity that started it.
        find(web.window.decorView, PageEntryView::class.java)!!.getChildAt(0).performClick()
        assertEquals(CampaignRoutes.STAMP_ID, (launched(web) as CampaignActivity).buzzBoosterCampaignId)
        find(web.window.decorView, ImageBanners::class.java)!!.getChildAt(0).performClick()
        assertEquals(CampaignRoutes.RESULT_ID, (launched(web) as CampaignActivity).buzzBoosterCampaignId)

        val host = CampaignHost.host()
        // The intent carries the BuzzBooster marker extra and a campaignId, which is how a
        // notification leads to the campaign screen.
        BuzzBooster.handleNotification(host, Intent().putExtra("BuzzBooster", "1").putExtra("campaignId", CampaignRoutes.STAMP_ID))
        assertEquals(CampaignRoutes.STAMP_ID, (launched(host) as CampaignActivity).buzzBoosterCampaignId)
    }

    @Test
    fun `deprecated and unknown page types ask for an update`() {
        server = CampaignHost.start()
        val deprecated = open(CampaignRoutes.DEPRECATED_ID)
        // Deprecated and unknown page types both show the same update message from resources
        // instead of any page content.
        val update = deprecated.getString(R.string.bst_suggest_update_message)
        assertTrue(update in texts(deprecated))
        assertTrue(update in texts(open(CampaignRoutes.UNKNOWN_ID)))
    }

    @Test
    fun `the page state is kept per campaign id and read under the campaign's own id when opened by type`() {
        server = CampaignHost.start()
        // wasEnteredPage is false on each campaign's first open and true on the second.
        assertFalse(state(open(CampaignRoutes.STAMP_ID))!!.wasEnteredPage)
        // Roulette opened by type starts fresh even after the stamp was entered, so the state is
        // keyed by campaign id.
        assertFalse(state(open(CampaignType.Roulette))!!.wasEnteredPage)
        assertTrue(state(open(CampaignRoutes.STAMP_ID))!!.wasEnteredPage)
        // The second open by type finds the state stored under roulette's own id.
        assertTrue(state(open(CampaignType.Roulette))!!.wasEnteredPage)
    }

    @Test
    fun `a failed action shows the error state instead of the page`() {
        server = CampaignHost.start()
        val page = open(CampaignRoutes.STAMP_ID)
        // Every response fails with status 500 only after the page has loaded, so it is the
        // participate action that fails.
        server.forcedStatus = 500
        click(page, "Join the stamp tour")
        await { state(page)?.error == true }
        val errorView = page.findViewById<View>(R.id.errorView)
        assertTrue(errorView.isShown)
        assertTrue(page.getString(R.string.bst_retry_suggestion_message) in texts(page))
        // The error view replaces the page content, so the stamp texts are no longer shown.
        assertFalse("Collect stamps" in texts(page))
    }
}
