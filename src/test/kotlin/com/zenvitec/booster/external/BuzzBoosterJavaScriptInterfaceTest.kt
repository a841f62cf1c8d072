/*
 * Feeds JSON strings to BuzzBoosterJavaScriptInterface the way a web page would, and checks that
 * each known method makes its SDK call. Messages with an unknown or missing method must start no
 * background work and no screen. The last step checks that handle injects a script forwarding page
 * messages to the interface's postMessage. tearDown stops the server that the test assigns.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.webkit.WebView
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import replacement.booster.BoosterServer

@RunWith(RobolectricTestRunner::class)
class BuzzBoosterJavaScriptInterfaceTest {
    private lateinit var server: BoosterServer

    @After
    fun tearDown() = server.stop()

    @Test
    fun `page messages make their SDK calls and anything else does nothing`() {
        server = EntryHost.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = BuzzBoosterJavaScriptInterface(host)
        // Pops the next started activity and gives its class name, or null when none was started.
        fun started() = shadowOf(host).nextStartedActivity?.component?.className

        page.postMessage("""{"method":"sendEvent","parameters":{"event_name":"page_view","event_values":{"page":"exchange"}}}""")
        // The event is sent on a background thread, so the test waits for a request on the events
        // route whose body names it.
        EntryHost.await { server.receivedOn("sdk/{appKey}/events?").any { it.body.contains("page_view") } }
        page.postMessage("""{"method":"showInAppMessage"}""")
        // The first show message may need a network round trip before starting its screen; the
        // messages after it are checked straight away.
        EntryHost.await { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(InAppMessageActivity::class.java.name, started())
        page.postMessage("""{"method":"showNaverPayExchange"}""")
        assertEquals(ExternalPointExchangeActivity::class.java.name, started())
        page.postMessage("""{"method":"showHome"}""")
        assertEquals(HomeActivity::class.java.name, started())

        // An unknown method and a message without a method must both schedule no RxJava work and
        // start nothing.
        val scheduled = EntryHost.scheduledBy {
            page.postMessage("""{"method":"openEverything"}""")
            page.postMessage("""{"parameters":{}}""")
        }
        assertEquals(0, scheduled)
        assertNull(started())

        // setUser replaces the SDK user with the given id and properties.
        page.postMessage("""{"method":"setUser","parameters":{"user_id":"page-user","properties":{"tier":"gold"}}}""")
        assertEquals("page-user", BuzzBooster.user!!.userId)
        assertEquals("gold", BuzzBooster.user!!.properties["tier"])

        val webView = WebView(host)
        // handle evaluates a script in the WebView; the test checks only that the script forwards
        // a message to window.<NAME>.postMessage.
        BuzzBoosterJavaScriptInterface.handle(webView)
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("window.${BuzzBoosterJavaScriptInterface.NAME}.postMessage(message)"))
    }
}
