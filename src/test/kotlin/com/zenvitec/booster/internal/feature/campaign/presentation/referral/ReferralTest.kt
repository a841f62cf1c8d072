/*
 * Tests the referral campaign: the referral page opened through BuzzBooster, and ReferralActivity,
 * where a friend's code is verified and then completed. referralScreen starts a server for this
 * user and creates the friend as well. It then opens ReferralActivity straight from its start
 * intent and waits until the verify button has a click listener, which marks the screen as ready.
 * verify types a code and taps verify. The tests read the outcome from the button text, toasts,
 * the reward dialog and the server's points.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.HomeHost.await
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import replacement.booster.AttendanceReferralRoutes
import replacement.booster.AttendanceReferralRoutes.codeOf
import replacement.booster.BoosterServer
import start.Screen.texts

@RunWith(RobolectricTestRunner::class)
class ReferralTest {
    private lateinit var server: BoosterServer

    @After
    fun tearDown() {
        server.stop()
    }

    private fun referralScreen(): ReferralActivity {
        server = EntryHost.start(USER_ID)
        // Creates the friend on the server so that codeOf(FRIEND_ID) names a code that exists.
        server.user(FRIEND_ID)
        val activity = Robolectric.buildActivity(ReferralActivity::class.java, ReferralActivity.makeStartActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The verify button gets its click listener once the screen has loaded, so taps before
        // that would do nothing.
        await { activity.findViewById<TextView>(R.id.verificationButton).hasOnClickListeners() }
        return activity
    }

    private fun ReferralActivity.verify(code: String) {
        findViewById<EditText>(R.id.referralCodeEditText).setText(code)
        findViewById<TextView>(R.id.verificationButton).performClick()
    }

    @Test
    fun `referral page shows the user's code, shares it, counts registrations and opens the code screen`() {
        server = EntryHost.start(USER_ID)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzBooster.getInstance().showCampaign(host, CampaignType.Referral)
        val page = Robolectric.buildActivity(CampaignActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The user's own code arriving in the texts marks the page as loaded.
        await { codeOf(USER_ID) in texts(page) }
        val shown = texts(page)
        // A new page shows 0 friends registered out of a limit of 5.
        assertTrue(shown.containsAll(listOf("Invite your friends", "My referral code", "Share my code", "My referrals", "Friends registered", "0 friends", " / 5 friends")))
        assertTrue("\u2022 Your own code cannot be registered." in shown)

        page.findViewById<TextView>(R.id.shareButton).performClick()
        val share = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Sharing starts a plain ACTION_SEND intent whose text contains the user's code.
        assertTrue(codeOf(USER_ID) in share.getStringExtra(Intent.EXTRA_TEXT)!!)

        page.findViewById<android.view.View>(R.id.navigateLayout).performClick()
        assertEquals(ReferralActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a friend's code verifies, completes with the reward dialog and points, and closing it ends the screen`() {
        val activity = referralScreen()
        activity.verify(codeOf(FRIEND_ID))
        // A successful check is visible only as the button text changing to Verified.
        await { activity.findViewById<TextView>(R.id.verificationButton).text == "Verified" }

        activity.findViewById<TextView>(R.id.completeButton).performClick()
        await { (ShadowDialog.getLatestDialog() as? CampaignRewardMessageDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as CampaignRewardMessageDialog
        assertEquals("Referral registered", dialog.findViewById<TextView>(R.id.titleTextView).text.toString())
        // Completing pays the referral points to the user who entered the code, and the dialog
        // confirms it.
        assertEquals(AttendanceReferralRoutes.REFERRAL_POINTS, server.points(USER_ID))

        dialog.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // Confirming the reward dialog finishes the whole screen, not just the dialog.
        await { activity.isFinishing }
    }

    @Test
    fun `a refused code shows the server's message and cannot be completed`() {
        val activity = referralScreen()
        activity.verify("NOSUCHCODE")
        // The toast shows the server's refusal message word for word.
        await { ShadowToast.getTextOfLatestToast() == "This referral code does not exist." }
        // A tap on complete starts no request.
        assertEquals(0, EntryHost.scheduledBy { activity.findViewById<TextView>(R.id.completeButton).performClick() })
    }

    @Test
    fun `a network error asks to retry and leaves the code unverified`() {
        val activity = referralScreen()
        server.forcedStatus = 500
        activity.verify(codeOf(FRIEND_ID))
        // A server error gives the generic retry message rather than any message from the server.
        await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.bst_retry_suggestion_message) }
        // The button keeps its verify label, so the code stays unverified.
        assertEquals(activity.getString(R.string.bst_referral_verify), activity.findViewById<TextView>(R.id.verificationButton).text.toString())
    }

    private companion object {
        const val USER_ID = "referral-user"
        const val FRIEND_ID = "referral-friend"
    }
}
