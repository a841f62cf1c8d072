/*
 * Tests the screen opened by showNaverPayExchange, a web view that loads the exchange landing
 * page. open starts it from a host activity and builds ExternalPointExchangeActivity from the
 * recorded intent. It then waits until the web view has loaded a URL or the activity is finishing,
 * because a disabled plugin closes the screen without loading anything. page calls a no-argument
 * method on the BuzzBooster JavaScript interface by reflection, as the page's script would.
 */
package com.zenvitec.booster.internal.feature.externalpoint

import android.app.Activity
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.EntryHost
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacement.booster.BoosterServer
import replacement.booster.EntryRoutes

@RunWith(RobolectricTestRunner::class)
class ExternalPointExchangeTest {
    private lateinit var server: BoosterServer

    @After
    fun tearDown() = server.stop()

    private fun open(): Pair<ExternalPointExchangeActivity, WebView> {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BuzzBooster.getInstance().showNaverPayExchange(host)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ExternalPointExchangeActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        EntryHost.await { shadowOf(webView).lastLoadedUrl != null || activity.isFinishing }
        return activity to webView
    }

    /**
     * The interface's methods may not be public, so reflection makes them accessible, and invoke
     * returns the result boxed, for example a Boolean for isDarkMode.
     */
    private fun WebView.page(name: String): Any? = shadowOf(this).getJavascriptInterface("BuzzBooster").let { page ->
        page.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(page)
    }

    @Test
    @Config(qualifiers = "night")
    fun `the landing page loads with the user id and no mixed content, answers the page, and a reload clears an error`() {
        server = EntryHost.start()
        val (activity, webView) = open()
        // The loaded URL is the server base, then the landing path, then the user id as the userID
        // query parameter.
        assertEquals("${server.url}/${EntryRoutes.LANDING_PATH}?userID=${EntryHost.USER_ID}", shadowOf(webView).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        assertEquals(true, webView.page("isDarkMode"))

        // A main-frame GET request for the loaded URL, so the reported error counts as a failure
        // of the page itself.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(shadowOf(webView).lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.onReceivedError(webView, request, object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_CONNECT
            override fun getDescription() = "refused"
        })
        val errorView = activity.findViewById<View>(R.id.errorView)
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals(activity.getString(R.string.bst_retry_suggestion_message), errorView.findViewById<TextView>(R.id.errorMessageTextView).text.toString())
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        // SwipeRefreshLayout has no getter for its listener, so the private mListener field is
        // read to trigger a refresh without a gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
        (listener as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh reloads the web view exactly once and turns the spinner off at once rather
        // than waiting for the page.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertFalse(refresh.isRefreshing)
        // Replaying page start and finish for the same URL stands for the reload succeeding, which
        // hides the error view.
        shadowOf(webView).webViewClient.onPageStarted(webView, request.url.toString(), null)
        shadowOf(webView).webViewClient.onPageFinished(webView, request.url.toString())
        assertEquals(View.GONE, errorView.visibility)

        // The page's close call finishes the activity.
        webView.page("close")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a disabled plugin closes the screen`() {
        // Sets the plugin's is_enabled flag to false in the server's data before anything loads.
        server = EntryHost.start { EntryRoutes.naverPay(it)["is_enabled"] = false }
        val (activity, webView) = open()
        assertTrue(activity.isFinishing)
        // The screen closes without ever loading a URL.
        assertEquals(null, shadowOf(webView).lastLoadedUrl)
    }
}
