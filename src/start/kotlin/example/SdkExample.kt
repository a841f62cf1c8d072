/*
 * Runs one public SDK call end to end against a local replacement server under Robolectric, and
 * prints what the screens and the server show. run starts the server, redirects the SDK's API and
 * crash-report endpoint to it, then initializes the SDK with a user and builds a blank host
 * activity. It then dispatches on the call property to a private method or to EntryCalls,
 * CampaignCalls or HomeCalls. The private calls use the Host helpers and Screen to wait for
 * effects on the server and to open the screens the SDK starts. The server is stopped in finally,
 * whatever the call does.
 */
package example

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.booster.external.UserEventListener
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.di.ErrorTrackerModule
import com.zenvitec.booster.internal.library.ui.ErrorActivity
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import replacement.booster.AttendanceReferralRoutes
import replacement.booster.BoosterServer
import replacement.booster.CoreRoutes
import start.Screen
import java.io.File

/**
 * The SDK example (see README): a short host under Robolectric that starts the booster API
 * replacement, points the SDK at it (ServerUrlSettings, and the crash-report DSN), calls
 * BuzzBooster.init and setUser, then the public call named by -Dcall=NAME:
 *   init | setUser | sendEvent | userEvents | authToken | fcmToken | notification |
 *   finishActivity | crash | error | showPage | attendance | attendanceV2 | referral |
 *   banner | inAppMessage | naverPayExchange | javaScript | bottomSheet (see EntryCalls) |
 *   showCampaign (-Dcampaign=ID or -Dtype=Roulette) | stamp | result | optIn | roulette | scratch | web
 *   (see CampaignCalls; showPage with -Dpage=stamp-page opens a campaign page) |
 *   home | pointHistory | gifticon (see HomeCalls)
 * It prints the screen's texts (or, for a call with no screen, what the replacement received) and
 * writes target/sdk-<call>.png.
 *   mvn -B test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false -Dcall=sendEvent
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SdkExample {
    /**
     * Read once per test instance; a name that no branch matches falls to the else branch, which
     * only prints.
     */
    private val call = System.getProperty("call", "init")
    /**
     * Every call writes its screenshot here, so each call name keeps its own PNG under target/.
     */
    private val shot = File("target/sdk-$call.png").absoluteFile
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * lateinit because the server is started only inside run; the private calls read it after
     * that.
     */
    private lateinit var server: BoosterServer

    @Test
    fun run() {
        server = BoosterServer().start()
        try {
            // Set before init so that the SDK is pointed at the replacement from its first request
            // on.
            ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url))
            ErrorTrackerModule.dsn = CoreRoutes.dsn(server)
            BuzzBooster.init(context, BuzzBoosterConfig(server.appKey))
            // The user id example-user set here is the one that the points, user and token lookups
            // on the replacement read below.
            BuzzBooster.setUser(BuzzBoosterUser("example-user", true, mapOf("grade" to "gold")))
            println("[host] SDK initialized against ${server.url}, user example-user set")
            // A bare Activity built with setup() serves as the host the SDK starts its screens
            // from; showNext and opened read what it started.
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            when (call) {
                "init" -> init()
                "setUser" -> await("the profile event") { CoreRoutes.events(server).isNotEmpty() }
                "sendEvent" -> sendEvent()
                "userEvents" -> userEvents(host)
                "authToken" -> authToken()
                "fcmToken" -> fcmToken()
                "notification" -> notification(host)
                "finishActivity" -> finishActivity()
                "crash" -> crash()
                "error" -> { BuzzBooster.setUser(null); BuzzBooster.getInstance().showHome(host); showNext(host) }
                "showPage" -> { BuzzBooster.getInstance().showPage(host, System.getProperty("page", "example-deeplink")); showNext(host) }
                "attendance" -> attendance(host) { BuzzBooster.getInstance().showCampaign(host, CampaignType.Attendance) }
                "attendanceV2" -> attendance(host) { BuzzBooster.getInstance().showCampaign(host, AttendanceReferralRoutes.ATTENDANCE_V2_ID) }
                "referral" -> referral(host)
                "banner" -> EntryCalls(server, context, shot).banner()
                "inAppMessage" -> EntryCalls(server, context, shot).inAppMessage()
                "naverPayExchange" -> EntryCalls(server, context, shot).naverPayExchange()
                "javaScript" -> EntryCalls(server, context, shot).javaScript()
                "bottomSheet" -> EntryCalls(server, context, shot).bottomSheet()
                "showCampaign" -> CampaignCalls(server, host, shot).showCampaign()
                "stamp" -> CampaignCalls(server, host, shot).stamp()
                "result" -> CampaignCalls(server, host, shot).result()
                "optIn" -> CampaignCalls(server, host, shot).optIn()
                "roulette" -> CampaignCalls(server, host, shot).roulette()
                "scratch" -> CampaignCalls(server, host, shot).scratch()
                "web" -> CampaignCalls(server, host, shot).web()
                "home" -> HomeCalls(server, host, shot).home()
                "pointHistory" -> HomeCalls(server, host, shot).pointHistory()
                "gifticon" -> HomeCalls(server, host, shot).gifticon()
                else -> println("[host] unknown call $call")
            }
            // Runs after every branch, including calls that wait on nothing, so the events the
            // replacement collected are always shown.
            println("[replacement] events: ${CoreRoutes.events(server)}")
        } finally {
            // Stopped in finally so that the server does not outlive a call that throws.
            server.stop()
        }
    }

    /**
     * Shows the singleton's lifecycle: getInstance before and after destroy, then after a second
     * init. runCatching keeps any failure from getInstance after destroy as the printed exception,
     * which is null if nothing was thrown.
     */
    private fun init() {
        println("[host] getInstance(): ${BuzzBooster.getInstance()}")
        BuzzBooster.destroy()
        println("[host] after destroy(): " + runCatching { BuzzBooster.getInstance() }.exceptionOrNull())
        BuzzBooster.init(context, BuzzBoosterConfig(server.appKey))
        println("[host] init again, getInstance(): ${BuzzBooster.getInstance()}")
    }

    private fun sendEvent() {
        val sdk = BuzzBooster.getInstance()
        // Three sendEvent forms follow: name only, a Map of properties and a JSONObject.
        sdk.sendEvent("example_open")
        sdk.sendEvent("example_purchase", mapOf("item" to "coffee", "price" to 4500))
        sdk.sendEvent("example_share", JSONObject().put("channel", "sms"))
        // Waits for 4 events, not 3, because the event list also holds the event that setUser in
        // run produced, which the setUser call waits for.
        await("4 events") { CoreRoutes.events(server).size >= 4 }
    }

    private fun userEvents(host: Activity) {
        // The listener is added before showHome so that events raised on the home screen reach it.
        BuzzBooster.getInstance().addUserEventListener(UserEventListener { println("[listener] $it") })
        BuzzBooster.getInstance().showHome(host)
        showNext(host)
        // The wait is 40 s instead of the default 10 because, as its label says, the batch is cut
        // only after 30 s.
        await("the user event batch (cut after 30 s)", 40) { CoreRoutes.userEvents(server).isNotEmpty() }
        println("[replacement] user events: ${CoreRoutes.userEvents(server)}")
    }

    private fun authToken() {
        BuzzBooster.setAuthorizationToken("example-token")
        BuzzBooster.getInstance().sendEvent("example_after_login")
        // Matches by event_name, so events already received, such as the profile event, don't end
        // the wait.
        await("the event") { CoreRoutes.events(server).any { it["event_name"].asString == "example_after_login" } }
        println("[replacement] Authorization of the last request: ${server.received.last().header("Authorization")}")
    }

    private fun fcmToken() {
        BuzzBooster.setFCMToken("example-fcm-token")
        // Polls the replacement's record of example-user, whose fcmToken stays null until the SDK
        // has sent the token.
        await("the token") { server.user("example-user")["fcmToken"] != null }
        println("[replacement] FCM token of example-user: ${server.user("example-user")["fcmToken"]}")
    }

    private fun notification(host: Activity) {
        // A payload with a numeric id; crash() sends the same shape with a non-numeric id.
        val push = mapOf("BuzzBooster" to "1", "id" to "7", "title" to "Points arrived", "body" to "You got 100 points", "deeplink" to "https://example.com/booster/push")
        println("[host] isBuzzBoosterNotification: ${BuzzBooster.isBuzzBoosterNotification(push)}")
        BuzzBooster.handleNotification(push)
        // Robolectric's NotificationManager shadow keeps every posted notification, so what
        // handleNotification(push) posted can be read back through its title and text extras.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        posted.forEach { println("[notification] ${it.extras.getString("android.title")} | ${it.extras.getString("android.text")}") }
        // The click intent carries the same payload as extras. The check is repeated after
        // handleNotification(host, tap) to show whether the click was consumed.
        val tap = Intent().apply { push.forEach { (key, value) -> putExtra(key, value) } }
        println("[host] hasUnhandledNotificationClick: ${BuzzBooster.hasUnhandledNotificationClick(tap)}")
        BuzzBooster.handleNotification(host, tap)
        println("[host] after the tap: hasUnhandledNotificationClick: ${BuzzBooster.hasUnhandledNotificationClick(tap)}, opened: ${shadowOf(host).nextStartedActivity}")
    }

    private fun finishActivity() {
        // Built directly rather than through the SDK, so finishActivity(ERROR) has a live instance
        // to close.
        val error = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        Screen.screenshot(error, shot)
        println("[screen] ErrorActivity: ${Screen.texts(error).joinToString(" | ")}")
        BuzzBooster.getInstance().finishActivity(context, BuzzBoosterActivityTag.ERROR)
        // Idled so that a finish posted to the main thread runs before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        println("[host] after finishActivity(ERROR): finishing=${error.isFinishing}")
    }

    private fun crash() {
        // A push whose id is not a number makes the SDK throw on the thread that hands it over.
        val thread = Thread { BuzzBooster.handleNotification(mapOf("BuzzBooster" to "1", "id" to "seven", "title" to "t", "body" to "b")) }
        thread.start()
        // join makes sure the thread has thrown before the wait on the replacement for the report
        // starts.
        thread.join()
        await("the crash report") { CoreRoutes.crashReports(server).isNotEmpty() }
        CoreRoutes.crashReports(server).forEach {
            // Each report is a JSON object; the type printed comes from the last entry of
            // exception.values.
            println("[replacement] crash report ${it["event_id"]}: level ${it["level"]}, ${it["exception"].asJsonObject["values"].asJsonArray.last().asJsonObject["type"]}, user ${it["user"]}")
        }
    }

    /** Opens an attendance page, attends today on it and shows the reward dialog. */
    private fun attendance(host: Activity, show: () -> Unit) {
        // show is passed in, so the same flow serves both the campaign-type entry point and the
        // V2-id entry point.
        show()
        // Returns early when the SDK started no screen; opened has already printed that.
        val page = opened(host) ?: return
        Screen.watch(page, 2.0, shot)
        printDialog()
        println("[host] tapping \"Attend today\"")
        // tap climbs from the label to its clickable ancestor, so the text alone is enough to
        // reach the button.
        tap(page.window.decorView, "Attend today")
        Screen.watch(page, 2.0, shot)
        printDialog()
        println("[replacement] points of example-user: ${server.points("example-user")}")
    }

    /** Opens the referral page, shares the code, then registers a friend's code on the referral code screen. */
    private fun referral(host: Activity) {
        // Called for its effect on the replacement before codeOf is asked for example-friend's
        // code.
        server.user("example-friend")
        val friendCode = AttendanceReferralRoutes.codeOf("example-friend")
        BuzzBooster.getInstance().showCampaign(host, CampaignType.Referral)
        val page = opened(host) ?: return
        Screen.watch(page, 2.0, shot)
        page.findViewById<View>(R.id.shareButton).performClick()
        // nextStartedActivity pops the share intent, so the later opened(page) finds the referral
        // code screen instead of the share intent.
        println("[host] share: ${shadowOf(page).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)}")
        page.findViewById<View>(R.id.navigateLayout).performClick()
        // Uses opened(page) and not opened(host), because the code screen is started from the
        // referral page.
        val screen = opened(page) ?: return
        println("[host] entering example-friend's code $friendCode and verifying")
        screen.findViewById<EditText>(R.id.referralCodeEditText).setText(friendCode)
        screen.findViewById<View>(R.id.verificationButton).performClick()
        Screen.watch(screen, 2.0, shot)
        println("[host] completing")
        screen.findViewById<View>(R.id.completeButton).performClick()
        Screen.watch(screen, 2.0, shot)
        printDialog()
        println("[host] closing the dialog")
        // The ?. chain turns this into a no-op when no dialog or no confirm button is found.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.confirmButton)?.performClick()
        Screen.watch(screen, 1.0, shot)
        println("[replacement] points of example-user: ${server.points("example-user")}")
    }

    /** Opens the screen the last call asked for and watches it. */
    private fun showNext(host: Activity) {
        // Unlike opened, this only peeks, so the started intent can be printed even when it has no
        // component; such an intent has no activity to build.
        await { shadowOf(host).peekNextStartedActivity() != null }
        val next = shadowOf(host).peekNextStartedActivity() ?: return println("[host] no screen opened")
        println("[host] started: $next")
        if (next.component == null) return
        // opened pops the same intent that was peeked above; the watch length comes from
        // -Dseconds, 3 by default.
        Screen.watch(opened(host)!!, System.getProperty("seconds", "3").toDouble(), shot)
    }
}
