/*
 * Connects web pages in a WebView to the SDK by taking JSON messages from JavaScript and
 * dispatching them by their method name. postMessage parses each message and routes it to sending
 * an event, setting a user or opening one of the SDK screens for the given activity. handle
 * injects a global JavaScript object whose postMessage forwards to the interface registered under
 * NAME. Pages can therefore only call it after the interface is registered under that name and
 * handle has run in the loaded page.
 */
package com.zenvitec.booster.external

import android.app.Activity
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import org.json.JSONException
import org.json.JSONObject

class BuzzBoosterJavaScriptInterface(private val activity: Activity) {
    /**
     * Converts the JSON properties of setUser messages into event values.
     */
    private val eventValueMapper = EventValueMapper()

    /**
     * Handles a JSON message from a web page, dispatched by its "method" key.
     */
    @Throws(JSONException::class)
    @JavascriptInterface
    fun postMessage(message: String) {
        // Parsing happens outside the try block, so a malformed message is thrown to the caller as
        // a JSONException instead of being logged.
        val json = JSONObject(message)
        if (!json.has("method")) {
            BuzzLog.e(NAME, "JsonObject is null or does not have 'method' key")
        } else {
            // A missing or mistyped key inside a branch throws here, and the catch below logs it,
            // so one bad message never stops the other messages.
            try {
                when (val method = json.getString("method")) {
                    "sendEvent" -> {
                        val parameters = json.getJSONObject("parameters")
                        val eventName = parameters.getString("event_name")
                        val eventValues = parameters.getJSONObject("event_values")
                        BuzzBooster.getInstance().sendEvent(eventName, eventValues)
                    }

                    "setUser" -> {
                        val parameters = json.getJSONObject("parameters")
                        val userId = parameters.getString("user_id")
                        val properties = parameters.getJSONObject("properties")
                        // Only the properties object is converted; user_id is passed as a string,
                        // and the second constructor argument is null.
                        val eventValues = eventValueMapper.eventValuesFrom(properties)
                        BuzzBooster.setUser(BuzzBoosterUser(userId, null, eventValues))
                    }

                    "showInAppMessage" -> BuzzBooster.getInstance().showInAppMessage(activity)

                    "showNaverPayExchange" -> BuzzBooster.getInstance().showNaverPayExchange(activity)

                    "showHome" -> BuzzBooster.getInstance().showHome(activity)

                    else -> BuzzLog.e(NAME, "Unknown method: $method")
                }
            } catch (e: Exception) {
                BuzzLog.e(NAME, "Error occurred while handling javascript message", e)
            }
        }
    }

    companion object {
        const val NAME = "BuzzBooster"

        /**
         * Defines a BuzzBoosterJavaScriptInterface object in the page that forwards messages to the [NAME] interface.
         */
        fun handle(webView: WebView) {
            // evaluateJavascript exists only from API 19, so older versions run the same script
            // through a javascript: URL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Because this is a const declaration, running it twice in the same page raises a
                // redeclaration error, so it must run once per loaded page.
                webView.evaluateJavascript(
                    "const BuzzBoosterJavaScriptInterface = " +
                        "{postMessage: function(message) { window.$NAME.postMessage(message) }};",
                    null,
                )
            } else {
                webView.loadUrl(
                    "javascript:" +
                        "const BuzzBoosterJavaScriptInterface = " +
                        "{postMessage: function(message) { window.$NAME.postMessage(message) }};",
                )
            }
        }
    }
}
