/*
 * Setup for the home screen tests, built on EntryHost.start with its own user id. start turns the
 * points plugin on or off in the config before the SDK first reads it. Unlike EntryHost.await,
 * await advances the main looper clock 20 ms on each round, so delayed posts and frame callbacks
 * run as well. pull runs a SwipeRefreshLayout's refresh listener directly instead of simulating
 * the gesture.
 */
package com.zenvitec.booster.internal.feature

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.external.EntryHost
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import java.time.Duration

/** Starts the booster replacement and points an initialized SDK with a user at it. */
internal object HomeHost {
    const val USER_ID = "home-user"

    /** [points] false takes the points plugin out of the config before the SDK starts. */
    @Suppress("UNCHECKED_CAST")
    fun start(points: Boolean = true): BoosterServer =
        EntryHost.start(USER_ID) { (it.config["plugins"] as MutableMap<String, Any?>)["pointsystem"] = points }

    /** Runs the main looper (frames included) while the SDK's network threads work, until [done] holds. */
    fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advancing the clock rather than just idling lets delayed tasks such as frame
            // callbacks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /** What a pull on the layout does: its refresh listener runs. */
    fun pull(layout: SwipeRefreshLayout) {
        // Reads the private listener field by reflection; a layout with no listener set fails on
        // the cast.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
