/*
 * Starts one of the app's two entry activities under Robolectric, chosen by the screen property.
 * main builds MainActivity from a launcher or VIEW intent and prints what the trackers recorded.
 * share starts the replacement server, points ShareActivity at it, stores the token the app's
 * Flutter side keeps and sends a text/plain share. Both paths end in Screen.watch, which prints
 * text changes and writes the screenshot.
 */
package start

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.flutter.AirbridgeFlutter
import com.raltalor.fallcent.MainActivity
import com.raltalor.fallcent.ShareActivity
import com.zenvitec.buzzad.analytics.BATracker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import replacement.salenote.SalenoteServer
import java.io.File

/**
 * Starts the app under Robolectric, its host here (see README):
 *   -Dscreen=main [-Dlink=fallcent://...]       MainActivity, the launcher (or a deep link)
 *   -Dscreen=share -Dtext=URL [-Dtoken=TOKEN]   ShareActivity with TEXT shared as text/plain and
 *        TOKEN as the Flutter-saved flutter.token (default: the Salenote replacement's demo token;
 *        -Dtoken= for none), posting to the Salenote replacement on loopback
 * It prints the screen's texts as they change and writes target/start-<screen>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private val screen = System.getProperty("screen", "main")
    private val shot = File("target/start-$screen.png").absoluteFile

    @Test
    fun start() {
        when (screen) {
            "share" -> share()
            else -> main()
        }
    }

    private fun main() {
        val link = System.getProperty("link")
        // An empty -Dlink= counts as no link, so the app gets the plain launcher intent.
        val intent = if (link.isNullOrEmpty()) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Read after setup(), which has run create and resume, where MainActivityTest shows these
        // values are set.
        println("[host] BATracker app id: ${BATracker.appId}, CPE completions: ${BATracker.cpeCompletedCount}")
        println("[host] Airbridge app: ${AirbridgeFlutter.appName}, deep links handed over: ${AirbridgeFlutter.deeplinks.map { it.dataString ?: it.action }}")
        Screen.watch(activity, 0.5, shot)
    }

    private fun share() {
        val server = SalenoteServer().start()
        try {
            // Set before the activity is built, so the request that the share triggers goes to
            // this replacement.
            ShareActivity.registerEndpoint = server.registerEndpoint
            // -Dtoken= yields an empty string rather than null, so it replaces the demo token with
            // an empty one instead of falling back.
            val token = System.getProperty("token") ?: SalenoteServer.DEMO_TOKEN
            // commit() writes synchronously, so the token is stored before ShareActivity is built
            // and reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                .edit().putString("flutter.token", token).commit()
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, System.getProperty("text", ""))
            println("[host] sharing \"${intent.getStringExtra(Intent.EXTRA_TEXT)}\" with token \"$token\" to ${server.registerEndpoint}")
            val activity = Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
            Screen.watch(activity, System.getProperty("seconds", "6").toDouble(), shot)
            // registered maps each token to the URLs stored under it, so this shows what the share
            // added.
            println("[host] registered on the replacement: ${server.registered[token]}")
        } finally {
            server.stop()
        }
    }
}
