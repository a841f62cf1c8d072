package com.zenvitec.booster.internal.feature

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterConfig
import com.zenvitec.booster.external.BuzzBoosterUser
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import java.time.Duration

/** Starts the booster replacement and points an initialized SDK with a user at it. */
internal object HomeHost {
    const val USER_ID = "home-user"

    /** [points] false takes the points plugin out of the config before the SDK starts. */
    fun start(points: Boolean = true): BoosterServer {
        val server = BoosterServer().start()
        @Suppress("UNCHECKED_CAST")
        (server.config["plugins"] as MutableMap<String, Any?>)["pointsystem"] = points
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url))
        BuzzBooster.init(RuntimeEnvironment.getApplication(), BuzzBoosterConfig(server.appKey))
        BuzzBooster.setUser(BuzzBoosterUser(USER_ID, null, emptyMap()))
        return server
    }

    /** Runs the main looper (frames included) while the SDK's network threads work, until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** The texts of the shown text views, top to bottom. */
    fun texts(activity: Activity): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return found
    }

    /** What a pull on the layout does: its refresh listener runs. */
    fun pull(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
