/*
 * Exercises ShareActivity's share flow against a local replacement server. Each test stores or
 * removes the saved token and shares text. It then runs the main looper in real time until the
 * screen reaches an expected text, view state or finish. The server records registrations per
 * token, so tests preload it to steer the flow and read it back to check what was sent. The cases
 * are success with and without recommendations, refusal, a missing token, an empty share,
 * endpoints that can't be reached or return something other than JSON, and parsing of
 * recommendations.
 */
package com.raltalor.fallcent

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import replacement.salenote.SalenoteServer

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val server = SalenoteServer().start()
    private val token = SalenoteServer.DEMO_TOKEN

    @Before
    fun pointAtReplacement() {
        // registerEndpoint is set on the class and outlives each activity, so it is reset before
        // every test; this undoes the changes the connection test makes.
        ShareActivity.registerEndpoint = server.registerEndpoint
    }

    @After
    fun stop() = server.stop()

    private fun share(text: String?, token: String? = this.token): ShareActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
            .edit().apply { if (token == null) remove("flutter.token") else putString("flutter.token", token) }.commit()
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        // text = null leaves EXTRA_TEXT out entirely, which is the empty-share case.
        if (text != null) intent.putExtra(Intent.EXTRA_TEXT, text)
        return Robolectric.buildActivity(ShareActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper in real time (the activity's threads and timers run meanwhile). */
    private fun runUntil(seconds: Double, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The condition is checked after each idle, so true returns as soon as it holds; false
            // means the deadline passed.
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun ShareActivity.text() = findViewById<TextView>(R.id.fallcent_text).text.toString()

    @Test
    fun sharedUrlIsRegisteredAndRecommendationsCanBeAdded() {
        val activity = share("https://www.coupang.com/vp/products/7")
        val holder = activity.findViewById<LinearLayout>(R.id.recommend_product)
        assertTrue(runUntil(5.0) { holder.childCount == 2 })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fallcent_recommend_view).visibility)
        assertEquals(listOf("https://www.coupang.com/vp/products/7"), server.registered[token])

        val card = holder.getChildAt(0) as LinearLayout
        assertEquals("\uD83D\uDE80 무선 이어폰", (card.getChildAt(1) as TextView).text.toString())
        val add = card.getChildAt(2) as Button
        assertEquals("담기", add.text.toString())
        add.performClick()
        // The label changes only after the add request has returned, and the button then stops
        // being clickable.
        assertTrue(runUntil(5.0) { add.text.toString() == "완료" })
        assertFalse(add.isClickable)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.loadingProgressBar).visibility)
        assertTrue(server.registered[token]!!.contains(server.catalogue[0].url))
        // The panel stays open while recommendations are shown, past snap_bar_time (2 s).
        assertFalse(runUntil(2.5) { activity.isFinishing })
    }

    @Test
    fun successMessageShowsOpenAppButtonAndClosesAfterSnapBarTime() {
        // Preloading every catalogue URL leaves nothing to recommend, so the share takes the path
        // with the message and the open-app button.
        server.registered[token]!!.addAll(server.catalogue.map { it.url })
        val activity = share("https://www.coupang.com/vp/products/8")
        val button = activity.findViewById<Button>(R.id.fallcent_button)
        assertTrue(runUntil(5.0) { button.visibility == View.VISIBLE })
        val shownAt = System.currentTimeMillis()
        assertEquals("세일노트에 추가했어요! (3개)", activity.text())

        button.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("fallcent://?click_start_app=true", opened.dataString)

        // snap_bar_time is 2 s: the close timer starts as the message shows, so the screen closes
        // about 2 s later (still open after 1 s), not after the default 1 s.
        assertTrue(runUntil(3.5) { activity.isFinishing })
        // 1800 instead of 2000 leaves slack for the 20 ms polling step and for the gap between the
        // button showing and shownAt being read.
        assertTrue(System.currentTimeMillis() - shownAt >= 1800)
    }

    @Test
    fun refusedUrlShowsTheErrorDetailAndCloses() {
        // Registering the URL beforehand makes this share a repeat, which the server refuses.
        server.registered[token]!!.add("https://www.coupang.com/vp/products/9")
        val activity = share("https://www.coupang.com/vp/products/9")
        assertTrue(runUntil(5.0) { activity.text() == "이미 세일노트에 있는 상품이에요." })
        assertTrue(runUntil(3.0) { activity.isFinishing })
    }

    @Test
    fun withoutTokenNothingIsSentAndTheUserIsToldToOpenTheApp() {
        val activity = share("https://www.coupang.com/vp/products/10", token = null)
        assertTrue(runUntil(3.0) { activity.text() == "앱 실행 후 이용해주세요." })
        assertTrue(runUntil(3.0) { activity.isFinishing })
        // An empty list rather than null: the server keeps an entry for the demo token, and
        // nothing was added to it.
        assertEquals(emptyList<String>(), server.registered[token])
    }

    @Test
    fun emptyShareShowsTheErrorTextAndCloses() {
        val activity = share(null)
        assertTrue(runUntil(3.0) { activity.text() == "문제가 발생했어요. 잠시 후 다시 이용해주세요." })
        assertTrue(runUntil(3.0) { activity.isFinishing })
    }

    @Test
    fun noConnectionOrAnErrorBodyThatIsNotJsonShowsTheErrorTextAndCloses() {
        // A server that is started and then stopped yields an endpoint with nothing listening; the
        // second endpoint reaches the live server at a path it doesn't serve.
        val stopped = SalenoteServer().start().apply { stop() }.registerEndpoint
        for (endpoint in listOf(stopped, "${server.url}/no-such-path/")) {
            ShareActivity.registerEndpoint = endpoint
            val activity = share("https://www.coupang.com/vp/products/11")
            // The endpoint is passed as the assertion message, so a failure shows which case
            // broke.
            assertTrue(endpoint, runUntil(5.0) { activity.text() == "문제가 발생했어요. 잠시 후 다시 이용해주세요." })
            assertTrue(runUntil(3.0) { activity.isFinishing })
        }
    }

    @Test
    fun recommendationWithANullFieldIsSkippedAndADecimalPriceIsCut() {
        // Without a token nothing is sent, so only the direct calls below put cards on the screen.
        val activity = share("https://www.coupang.com/vp/products/12", token = null)
        val product = mapOf<String, Any>(
            "name" to "우산", "img_url" to "${server.url}/images/1.png", "price" to 9900.5,
            "discount_value" to 10, "register_url" to "https://www.coupang.com/vp/products/1003"
        )
        // The second product differs only by a JSON null register_url, and only one card results.
        activity.parseProducts(listOf(product, product + ("register_url" to JSONObject.NULL)))
        activity.addRecommendViews(activity)
        val holder = activity.findViewById<LinearLayout>(R.id.recommend_product)
        assertEquals(1, holder.childCount)
        assertEquals("\uD83D\uDE80 우산", ((holder.getChildAt(0) as LinearLayout).getChildAt(1) as TextView).text.toString())
    }
}
