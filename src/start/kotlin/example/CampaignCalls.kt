/*
 * Scripted campaign runs against the BoosterServer. Each call opens a campaign from the host
 * through BuzzBooster.showCampaign, finds the activity that was started, screenshots it with
 * Screen.watch, taps a view by its text and screenshots again. The helpers run in a fixed order,
 * with act calling show and then tapping, and they stop early whenever no page opened. After an
 * action, the action requests the server received and the example user's points are printed.
 */
package example

import android.app.Activity
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.campaign.CampaignType
import replacement.booster.BoosterServer
import replacement.booster.CampaignRoutes
import start.Screen
import java.io.File

/**
 * The SDK example's campaign calls: showCampaign (-Dcampaign=ID, or -Dtype=Roulette...), stamp,
 * result, optIn, roulette, scratch, web. Each opens the page, takes its action and shows the page
 * as the replacement now answers it.
 */
class CampaignCalls(private val server: BoosterServer, private val host: Activity, private val shot: File) {

    fun showCampaign() {
        val type = System.getProperty("type")
        // type wins over campaign. valueOf throws IllegalArgumentException on a name that is not a
        // CampaignType, and campaign defaults to the stamp id.
        if (type != null) {
            BuzzBooster.getInstance().showCampaign(host, CampaignType.valueOf(type))
        } else {
            BuzzBooster.getInstance().showCampaign(host, System.getProperty("campaign", CampaignRoutes.STAMP_ID))
        }
        Screen.watch(opened(host) ?: return, 2.0, shot)
    }

    fun stamp() = act(CampaignRoutes.STAMP_ID, "Join the stamp tour")

    fun result() = act(CampaignRoutes.RESULT_ID, null)

    fun optIn() {
        // The listener is registered before the page opens so that the first tap reaches it; the
        // second tap, made after removal, shows the page without it.
        BuzzBooster.getInstance().setOptInMarketingCampaignMoveButtonClickListener {
            println("[listener] opt-in move button clicked on ${it.javaClass.simpleName}")
        }
        val page = show { BuzzBooster.getInstance().showCampaign(host, CampaignType.OptInMarketing) } ?: return
        tapping(page, "Turn on notifications")
        BuzzBooster.getInstance().removeOptInMarketingCampaignMoveButtonClickListener()
        println("[host] listener removed, tapping again")
        tapping(page, "Turn on notifications")
    }

    fun roulette() = act(CampaignRoutes.ROULETTE_ID, "Spin the wheel", 5.0)

    fun scratch() = act(CampaignRoutes.SCRATCH_ID, "Scratch here")

    fun web() = act(CampaignRoutes.WEB_ID, "Check in")

    /** Opens the page, taps [action] (if any) and watches the page the answer re-renders. */
    private fun act(campaignId: String, action: String?, seconds: Double = 2.0) {
        val page = show { BuzzBooster.getInstance().showCampaign(host, campaignId) } ?: return
        // A null action, as passed by result, ends the run after the first screenshot.
        action ?: return
        tapping(page, action)
        Screen.watch(page, seconds, shot)
        printDialog()
        // Keeps only the request paths that contain /actions/.
        println("[replacement] actions received: ${server.received.filter { "/actions/" in it.path }.map { it.path }}")
        println("[replacement] points of example-user: ${server.points("example-user")}")
    }

    private fun show(open: () -> Unit): Activity? {
        open()
        // Null when nothing was started from the host, which makes every caller return.
        val page = opened(host) ?: return null
        Screen.watch(page, 2.0, shot)
        printDialog()
        return page
    }

    private fun tapping(page: Activity, text: String) {
        println("[host] tapping \"$text\"")
        tap(page.window.decorView, text)
    }
}
