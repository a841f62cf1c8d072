/*
 * Shared setup for the SDK tests. start launches a BoosterServer, lets a seed change its data,
 * points the API domain at it, initializes the SDK and sets or clears the user. await and
 * scheduledBy let a test wait for background work or count it. await pumps the main looper until a
 * condition holds, because results from the SDK's network threads are delivered through it.
 * scheduledBy counts the RxJava tasks a block schedules, so a zero count shows that a call started
 * nothing.
 */
package com.zenvitec.booster.external

import android.os.Looper
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer
import java.util.concurrent.atomic.AtomicInteger

/** Starts the booster replacement and points an initialized SDK with a user at it. */
internal object EntryHost {
    const val USER_ID = "entry-user"

    /** [seed] changes the replacement's seed data before the SDK asks it for anything. */
    fun start(userId: String? = USER_ID, seed: (BoosterServer) -> Unit = {}): BoosterServer {
        // The seed runs before the SDK is pointed at the server, so the SDK's first fetch already
        // sees the changed data.
        val server = BoosterServer().start().also(seed)
        ServerUrlSettings.set(ServerDomain.BOOSTER_API, ServerUrl(server.url))
        BuzzBooster.init(RuntimeEnvironment.getApplication(), BuzzBoosterConfig(server.appKey))
        // A null userId passes null to setUser, leaving the SDK with no user.
        BuzzBooster.setUser(userId?.let { BuzzBoosterUser(it, null, emptyMap()) })
        return server
    }

    /** Runs the main looper while the SDK's network threads work, until [done] holds; [failure] says what timed out. */
    fun await(seconds: Int = 10, failure: () -> String = { "timed out" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            // Once the deadline passes, check throws IllegalStateException with the failure
            // message.
            check(System.currentTimeMillis() < end, failure)
            // idle runs what background threads have posted to the main looper; the sleep gives
            // those threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle runs work posted as done became true, before the caller's assertions read
        // the views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs [block] and counts the tasks it hands to RxJava's schedulers on this thread: a call
     * that counts none has started no request and no other background work.
     */
    fun scheduledBy(block: () -> Unit): Int {
        val thread = Thread.currentThread()
        val count = AtomicInteger()
        // Returns each task unchanged and counts only those scheduled from the calling thread, so
        // work already running on other threads is not counted.
        RxJavaPlugins.setScheduleHandler { task -> task.also { if (Thread.currentThread() === thread) count.incrementAndGet() } }
        try {
            block()
        } finally {
            // Cleared in finally, so the handler does not stay installed for later tests even when
            // block throws.
            RxJavaPlugins.setScheduleHandler(null)
        }
        return count.get()
    }
}
