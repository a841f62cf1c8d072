/*
 * Provides the viewing side of every start. texts walks the view tree for shown, non-blank text,
 * and screenshot renders the decor view into a PNG. watch combines them in a real-time loop that
 * idles the main looper, logs and screenshots only when the list of texts changes, and stops once
 * the activity finishes.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's part of a start under Robolectric: it runs the main looper, prints the texts on the
 * screen whenever they change, and keeps a PNG screenshot of the latest screen under target/.
 */
object Screen {
    /** The texts of the visible text views (buttons included), top to bottom as laid out. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The texts of the shown text views below [root], top to bottom as laid out. */
    fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // isShown is false when the view or any ancestor is hidden, so returning here skips
            // whole hidden subtrees.
            if (!view.isShown) return
            // Buttons and EditTexts are TextViews, so their text is collected too.
            if (view is TextView && view.text.isNotBlank()) found.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Draws the activity's window into [file] as a PNG. */
    fun screenshot(activity: Activity, file: File) {
        val decor = activity.window.decorView
        // Falls back to 1080x1920 when the decor view has not been laid out, because createBitmap
        // rejects a width or height of zero.
        val width = decor.width.takeIf { it > 0 } ?: 1080
        val height = decor.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The light gray fill makes transparent parts of the window visible in the PNG.
        canvas.drawColor(Color.LTGRAY)
        decor.draw(canvas)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Runs the main looper for up to [seconds] (real time: the app's own threads and timers run
     * meanwhile), printing the screen's texts as they change and screenshotting each new state
     * to [file]. Stops early once the activity finishes, after printing the state it finished in.
     */
    fun watch(activity: Activity, seconds: Double, file: File) {
        var shown: List<String>? = null
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = texts(activity)
            // shown starts as null, so the first pass always logs and screenshots; after that,
            // only changes do.
            if (now != shown) {
                shown = now
                println("[screen] ${activity.javaClass.simpleName}: " + now.joinToString(" | "))
                screenshot(activity, file)
            }
            // Checked after the capture, so the last state before finishing is both printed and
            // saved.
            if (activity.isFinishing) {
                println("[screen] ${activity.javaClass.simpleName} finished")
                return
            }
            Thread.sleep(50)
        }
        println("[screen] ${activity.javaClass.simpleName} still open after ${seconds}s; screenshot: $file")
    }
}
