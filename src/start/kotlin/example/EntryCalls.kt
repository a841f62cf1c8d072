/*
 * Scripted runs of the SDK's other entry points inside Robolectric. Each builds a host activity,
 * calls BuzzBooster, finds the screen it started and drives it with clicks or page-side calls. It
 * then prints what opened alongside what the BoosterServer received. The main looper is paused, so
 * delayed work such as auto-swipes only runs when a call advances it with idleFor or waits in
 * await. nextStartedActivity consumes one queued intent, so each print shows only what the
 * preceding step started.
 */
package example

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterJavaScriptInterface
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheet
import com.zenvitec.buzzresource.bottomsheet.ZenvitecBottomSheetFragmentProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import replacement.booster.CoreRoutes
import start.Screen
import java.io.File
import java.net.URL
import java.time.Duration

/** The SDK example's entry-point calls: banner, inAppMessage, naverPayExchange, javaScript, bottomSheet. */
class EntryCalls(private val server: BoosterServer, private val context: Context, private val shot: File) {

    /** The banner carousel in a host screen: its label, the auto-swipe, a tap, and reload(). */
    fun banner() {
        // setup drives the activity to the resumed state, so a fragment can be committed into its
        // content view.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val listener = object : BannerFragmentListener {
            override fun onLoading() = println("[listener] onLoading")
            override fun onSuccess() = println("[listener] onSuccess")
            override fun onError() = println("[listener] onError")
        }
        // A null fragment, which happens without a user, ends the call after the message.
        val fragment = BuzzBooster.getBannerFragment(listener) ?: return println("[host] no banner fragment without a user")
        // commitNow attaches the fragment at once, so its view exists for the lookups below.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        Screen.watch(host, 1.5, shot)
        // Read as Number because the config's numeric type is not fixed. For example, 3000 makes
        // the looper advance 4000 ms, one second past the first swipe.
        val interval = (server.config["auto_swipe_interval"] as Number).toLong()
        println("[host] the config's auto-swipe interval ($interval ms) passes")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(interval + 1_000))
        Screen.watch(host, 0.5, shot)
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.bannerRecyclerView)
        val position = (recycler.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        println("[host] tapping the banner shown")
        // Nothing is clicked when the holder for that position has not been laid out.
        recycler.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
        println("[host] opened: ${shadowOf(host).nextStartedActivity}")
        println("[host] reload()")
        fragment.reload()
        Screen.watch(host, 1.0, shot)
    }

    /** The pop-up: its pages, a tap on a page, then "skip today" and a second call that opens nothing. */
    fun inAppMessage() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzBooster.getInstance().showInAppMessage(host)
        val popup = opened(host) ?: return
        Screen.watch(popup, 1.5, shot)
        val pages = popup.findViewById<RecyclerView>(R.id.imageRecyclerView)
        // Lists the image requests the server saw, matched by the path pattern.
        println("[screen] pages: ${pages.adapter?.itemCount}, images fetched from the replacement: ${server.receivedOn("entry/images/.+").map { it.path }}")
        Screen.screenshot(popup, shot)
        pages.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        println("[host] tapped page 1, opened: ${shadowOf(popup).nextStartedActivity}")
        println("[host] tapping \"${popup.getString(R.string.bst_in_app_message_skip_today)}\"")
        popup.findViewById<View>(R.id.skipTodayTextView).performClick()
        println("[host] pop-up finishing: ${popup.isFinishing}")
        // After skip today, this second call is expected to open nothing. await waits up to 3
        // seconds, and peekNextStartedActivity leaves any intent in the queue for the print below.
        BuzzBooster.getInstance().showInAppMessage(host)
        await(seconds = 3) { shadowOf(host).peekNextStartedActivity() != null }
        println("[host] showInAppMessage again today, opened: ${shadowOf(host).nextStartedActivity}")
    }

    /** The point exchange web page: its landing URL, the page the replacement serves there, close(). */
    fun naverPayExchange() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        server.award("example-user", 300, "Example points")
        BuzzBooster.getInstance().showNaverPayExchange(host)
        val screen = opened(host) ?: return
        val webView = screen.findViewById<WebView>(R.id.webView)
        // Ends when the WebView has been told to load a URL or the screen has finished; the screen
        // finishing is how a disabled plugin shows.
        await("the landing page") { shadowOf(webView).lastLoadedUrl != null || screen.isFinishing }
        val url = shadowOf(webView).lastLoadedUrl ?: return println("[host] the screen closed (plugin disabled)")
        println("[screen] loading $url")
        // The shadow WebView renders nothing, so the page is fetched again over HTTP in order to
        // print its text.
        val page = URL(url).readText()
        // (?s) lets the dot cross lines and \1 closes the same tag, so script and style blocks are
        // removed whole, then every other tag, then runs of whitespace. For example, <p>Hi
        // <b>you</b></p> prints as Hi you.
        println("[replacement] landing page: " + page.replace(Regex("(?s)<(script|style).*?</\\1>|<[^>]+>"), " ").replace(Regex("\\s+"), " ").trim())
        val bridge = shadowOf(webView).getJavascriptInterface("BuzzBooster")
        // getDeclaredMethod finds only methods declared on the bridge's own class, looked up by
        // name with no parameters; isAccessible lets non-public ones run.
        fun pageCall(name: String) = bridge.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(bridge)
        println("[page] BuzzBooster.isDarkMode(): ${pageCall("isDarkMode")}")
        pageCall("close")
        println("[page] BuzzBooster.close(): finishing=${screen.isFinishing}")
    }

    /** A host WebView with the bridge: the page-side object, then the messages a page posts. */
    fun javaScript() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(host)
        val bridge = BuzzBoosterJavaScriptInterface(host)
        // The bridge is registered under its name before handle evaluates script in the WebView;
        // lastEvaluatedJavascript then shows that script.
        webView.addJavascriptInterface(bridge, BuzzBoosterJavaScriptInterface.NAME)
        BuzzBoosterJavaScriptInterface.handle(webView)
        println("[page] defined: ${shadowOf(webView).lastEvaluatedJavascript}")
        // One message each for an event, a screen, an unknown method and a user change; method
        // names the call, and parameters holds its arguments.
        val messages = listOf(
            """{"method":"sendEvent","parameters":{"event_name":"page_view","event_values":{"page":"exchange"}}}""",
            """{"method":"showNaverPayExchange"}""",
            """{"method":"unknownMethod"}""",
            """{"method":"setUser","parameters":{"user_id":"page-user","properties":{"grade":"silver"}}}""",
        )
        for (message in messages) {
            println("[page] postMessage($message)")
            bridge.postMessage(message)
            println("[host] opened: ${shadowOf(host).nextStartedActivity?.component?.shortClassName}, user: ${BuzzBooster.user?.userId}")
        }
        // Events reach the server asynchronously, so this polls until a page_view event arrives.
        await("the page_view event") { CoreRoutes.events(server).any { it["event_name"].asString == "page_view" } }
        println("[replacement] page_view events: ${CoreRoutes.events(server).filter { it["event_name"].asString == "page_view" }}")
    }

    /** The bottom sheet with the host's fragment; -Dwrap=true for the wrapped sheet, -DallowDismiss=false. */
    fun bottomSheet() {
        // toBoolean reads any value other than true, ignoring case, as false.
        val wrap = System.getProperty("wrap", "false").toBoolean()
        val allowDismiss = System.getProperty("allowDismiss", "true").toBoolean()
        // The provider is passed by class so the sheet can create it itself; the bundle carries
        // the text the fragment shows.
        ZenvitecBottomSheet.startActivity(context, ExampleSheetProvider::class.java, Bundle().apply { putString("text", "Hello from the host's fragment") }, wrap, allowDismiss)
        // The cast assumes the Application context. The started intent is then replayed into a
        // real ZenvitecBottomSheet so that its extras reach the sheet.
        val intent = shadowOf(context as Application).nextStartedActivity
        val sheet = Robolectric.buildActivity(ZenvitecBottomSheet::class.java, intent).setup().get()
        Screen.watch(sheet, 1.0, shot)
        println("[host] tapping outside the sheet (wrapContent=$wrap, allowDismiss=$allowDismiss)")
        // Clicks the backdrop as a tap outside the sheet; the print below shows whether that
        // finished it.
        sheet.findViewById<View>(com.zenvitec.buzzresource.R.id.bottomSheetBackground).performClick()
        Screen.watch(sheet, 1.0, shot)
        println("[host] sheet finishing: ${sheet.isFinishing}")
    }
}

/** The host's provider of the bottom sheet's fragment. */
class ExampleSheetProvider : ZenvitecBottomSheetFragmentProvider {
    override fun getFragment(context: Context, bundle: Bundle?): Fragment = ExampleSheetFragment().apply { arguments = bundle }
}

/**
 * Shows the text argument in a padded TextView; with no arguments the text is null and the view is
 * empty.
 */
class ExampleSheetFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = arguments?.getString("text"); textSize = 18f; setPadding(48, 48, 48, 48) }
}
