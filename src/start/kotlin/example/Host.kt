/*
 * Helpers that drive Robolectric from the test thread for the SDK example's calls. await runs the
 * main looper until a condition holds. opened turns the last intent an activity started into a
 * live activity. tap finds shown text and clicks it, and printDialog logs the dialog on screen.
 * Each helper runs the looper itself, so callers can chain them without idling in between.
 */
package example

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Screen

// The example host's steps that every call uses: waiting, opening the next screen, tapping, dialogs.

/** Runs the main looper while the SDK's threads work, until [done] holds or [seconds] pass (then says so, if [what] is named). */
internal fun await(what: String? = null, seconds: Int = 10, done: () -> Boolean) {
    // The deadline uses wall-clock time because the SDK's worker threads run in real time, not on
    // the paused looper; seconds = 10 gives now plus 10 000 ms.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        if (System.currentTimeMillis() > end) {
            if (what != null) println("[host] no $what after ${seconds}s")
            break
        }
        // Idling and then sleeping lets queued main-thread callbacks run, and gives worker threads
        // 20 ms before done is checked again.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Builds the activity that [from] started last, waiting for it; null, said on screen, when none opened. */
internal fun opened(from: Activity): Activity? {
    await { shadowOf(from).peekNextStartedActivity() != null }
    val next = shadowOf(from).nextStartedActivity ?: return null.also { println("[host] no screen opened") }
    @Suppress("UNCHECKED_CAST")
    return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
}

/** Clicks the shown view with this text (or the nearest view holding it that takes clicks). */
internal fun tap(root: View, text: String) {
    fun find(view: View): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var view = find(root) ?: return println("[host] no \"$text\" shown")
    // Climbs toward the root until some view has a click listener, so a label inside a clickable
    // layout triggers that layout; if no view has one, the topmost view is clicked.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
}

/** Prints the texts of the dialog on screen, if one is showing. */
internal fun printDialog() {
    val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return
    println("[dialog] ${dialog.javaClass.simpleName}: " + Screen.texts(dialog.window!!.decorView).joinToString(" | "))
}
