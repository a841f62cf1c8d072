/*
 * Scripted runs of the home flows. Each seeds example-user's ledger on the BoosterServer with
 * award, opens home through showHome and drives it with taps, a simulated pull or scrolling.
 * Screenshots are taken with Screen.watch, and each run prints what opened and what the server now
 * holds. Every flow returns early when the expected screen did not open.
 */
package example

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import start.Screen
import java.io.File
import java.time.Duration

/** The SDK example's home calls: home (showHome), pointHistory, gifticon. */
class HomeCalls(private val server: BoosterServer, private val host: Activity, private val shot: File) {
    private val user = "example-user"

    /** showHome: points, my rewards and the entry list; a pull after new points, a tap on the points, back. */
    fun home() {
        server.award(user, 1200, "Welcome bonus")
        val home = showHome() ?: return
        println("[host] the replacement awards 300 points; pulling to refresh")
        server.award(user, 300, "Mission reward")
        pull(home.findViewById(R.id.swipeRefreshLayout))
        Screen.watch(home, 1.5, shot)
        println("[host] tapping \"My point history\"")
        tap(home.window.decorView, "My point history")
        // nextStartedActivity consumes the intent, so each print reflects only the last tap.
        println("[host] opened: ${shadowOf(home).nextStartedActivity?.component?.className}")
        println("[host] tapping the points")
        home.findViewById<View>(R.id.pointContainerView).performClick()
        println("[host] opened: ${shadowOf(home).nextStartedActivity?.component?.className}")
        println("[host] tapping the toolbar's back")
        home.findViewById<View>(R.id.toolbarBackButton).performClick()
        println("[host] home finishing: ${home.isFinishing}")
    }

    /** The redemption history (home, then a tap on the points): pages load as the list is scrolled to its end. */
    fun pointHistory() {
        (1..45).forEach { server.award(user, if (it % 5 == 0) -50 else 100, if (it % 5 == 0) "Coupon exchange $it" else "Mission $it") }
        // The 45 awards above are 36 of +100 and 9 of -50 (every fifth), which comes to 3150
        // points over 45 rows.
        val home = showHome() ?: return
        home.findViewById<View>(R.id.pointContainerView).performClick()
        val history = opened(home) ?: return
        Screen.watch(history, 2.0, shot)
        val list = history.findViewById<RecyclerView>(R.id.pointHistoryRecyclerView)
        println("[host] scrolling down to the end, one row at a time")
        // The loop stops only when the last visible row is the adapter's last row and has not
        // moved since the previous pass. A page appended in between raises itemCount, so scrolling
        // goes on. For example, row 19 of 20 seen twice ends the loop, while row 19 of 40 scrolls
        // on to row 20.
        var last = -1
        while (true) {
            val shown = (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (shown == list.adapter!!.itemCount - 1 && shown == last) break
            last = shown
            list.scrollToPosition(shown + 1)
            // Twenty idle rounds give about 400 ms of looper time and 200 ms of real time for the
            // next page to load and bind.
            repeat(20) { idle() }
        }
        // The page query value of each history request the server received.
        println("[host] rows: ${list.adapter!!.itemCount}; pages asked: " +
            server.receivedOn("sdk/{appKey}/pointsystem/point-redemption-history").map { it.query["page"] })
        Screen.watch(history, 1.0, shot)
    }

    /** The gifticons (home, then the entry "Exchange points for gifticons"): one is published with the user's points. */
    fun gifticon() {
        server.award(user, 500, "Welcome bonus")
        val home = showHome() ?: return
        tap(home.window.decorView, "Exchange points for gifticons")
        val gifticons = opened(home) ?: return
        Screen.watch(gifticons, 2.0, shot)
        println("[host] tapping \"Iced Americano\" to publish it")
        tap(gifticons.window.decorView, "Iced Americano")
        Screen.watch(gifticons, 2.0, shot)
        // Shows the balance and ledger after publishing, so any points spent appear as a ledger
        // entry.
        println("[replacement] points of $user: ${server.points(user)}; ledger: ${server.ledger(user).map { "${it.title} ${it.amount}" }}")
    }

    private fun showHome(): Activity? {
        BuzzBooster.getInstance().showHome(host)
        val home = opened(host) ?: return null
        Screen.watch(home, 2.0, shot)
        return home
    }

    /** What a pull on the layout does: its refresh listener runs. */
    private fun pull(layout: SwipeRefreshLayout) {
        // SwipeRefreshLayout has no getter for its listener, and setting refreshing in code does
        // not call the listener. The private field is therefore read and onRefresh is invoked
        // directly.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun idle() {
        // Advances the paused main looper by 20 ms, then sleeps so that background threads can
        // post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
