/*
 * Shows an external point exchange page in a WebView for the signed-in user. On create it inflates
 * the layout and injects the user component; if there is no user component, it shows a
 * login-needed message and stops. Otherwise it fetches the config on an IO thread and picks the
 * enabled external point plugin. It then loads that plugin's landing URL with the user ID
 * appended, and a missing plugin or a failed fetch logs and finishes the activity. The WebView
 * client toggles the progress bar and error view for each load, swipe-to-refresh reloads the page,
 * and a JavaScript bridge lets the page close the activity or read the night mode.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.StringRes

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityExternalPointExchangeBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@UserScope
@Suppress("LeakingThis")
internal class ExternalPointExchangeActivity : DestroyableAppCompatActivity() {
    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig

    @Inject
    @UserId
    internal lateinit var userId: String

    /**
     * Holds the config subscription so onDestroy can cancel it before its callbacks reach the
     * released views.
     */
    private val disposables = CompositeDisposable()
    private lateinit var binding: BstActivityExternalPointExchangeBinding

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.EXTERNAL_POINT_EXCHANGE

    /**
     * The binding is set before injection because the login-needed path writes to
     * binding.errorView; when injection fails, no fetch and no refresh listener are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BstActivityExternalPointExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (!injectUserComponent()) {
            showErrorMessage(R.string.bst_login_needed)
            return
        }
        val externalPointPluginSingle =
            fetchBuzzBoosterConfig().map(EnabledPluginSelector).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Both callbacks run on the main thread because of observeOn, so they may touch views and
        // finish the activity.
        disposables.add(externalPointPluginSingle.subscribe({ openLandingUrl(it) }, { logError(it) }))
        setupRefreshListener()
    }

    /**
     * Releases the WebView and cancels any pending config fetch before the base class teardown.
     */
    override fun onDestroy() {
        binding.webView.destroy()
        disposables.dispose()
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun loadLandingPage(url: String) {
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = webViewClient
        val webSettings = binding.webView.settings
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.domStorageEnabled = true
        // mixedContentMode exists only from API 21, the first level above KITKAT_WATCH. A secure
        // page loads no plain-HTTP resources.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.loadUrl(url)
        // Page scripts see this bridge under the name BuzzBooster; its methods are called on a
        // WebView thread, not the main thread.
        binding.webView.addJavascriptInterface(WebViewJavascriptInterface(this), "BuzzBooster")
    }

    /**
     * Returns true only when a user component existed to fill the injected fields; on false,
     * userId and fetchBuzzBoosterConfig stay uninitialized and reading them would throw.
     */
    private fun injectUserComponent(): Boolean {
        BuzzBooster.userComponent?.inject(this)
        return BuzzBooster.userComponent != null
    }

    private class WebViewJavascriptInterface internal constructor(private val activity: Activity) {
        @JavascriptInterface
        fun close() {
            activity.finish()
        }

        @JavascriptInterface
        fun isDarkMode(): Boolean {
            // Masks out the night bits of uiMode, so any type bits set alongside UI_MODE_NIGHT_YES
            // still compare equal, while NIGHT_NO or NIGHT_UNDEFINED give false.
            return (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
    }

    private fun setupRefreshListener() {
        binding.swipeRefreshLayout.setOnRefreshListener { reloadWebView() }
    }

    private fun openLandingUrl(externalPointPluginEnabled: ExternalPointPlugin.Enabled?) {
        // Null covers both a plugin that is not enabled (the selector returns null) and an enabled
        // one without a landing URL. For example, landing URL L and user ID u1 load L?userID=u1,
        // with "?" added as is.
        if (externalPointPluginEnabled?.landingUrl != null) {
            loadLandingPage("${externalPointPluginEnabled.landingUrl}?userID=$userId")
        } else {
            BuzzLog.e(TAG, "Cannot find a external point plugin")
            finish()
        }
    }

    private fun reloadWebView() {
        binding.webView.reload()
        // Stops the swipe spinner at once; the progress bar shown by onPageStarted tracks the
        // reload itself.
        binding.swipeRefreshLayout.isRefreshing = false
    }

    private fun logError(error: Throwable) {
        BuzzLog.e(TAG, "Cannot find a external point plugin $error")
        finish()
    }

    /**
     * Built when the activity is constructed, so it already exists when loadLandingPage assigns
     * it.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            binding.progressBar.visibility = View.GONE
        }

        override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
            super.onPageStarted(webView, url, bitmap)
            binding.progressBar.visibility = View.VISIBLE
            // A new load clears the error of an earlier one; a failure in this load shows it again.
            updateErrorView(errorMessage = null)
        }

        override fun onReceivedError(
            webView: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(webView, request, error)
            // A failure of any resource request, not only the main page, shows the retry message;
            // the next onPageStarted hides it again.
            showErrorMessage(R.string.bst_retry_suggestion_message)
        }
    }

    private fun showErrorMessage(@StringRes errorMessageResId: Int) {
        updateErrorView(errorMessage = resources.getString(errorMessageResId))
    }

    /**
     * A null message hides the error view; a non-null one shows the view with that text.
     */
    private fun updateErrorView(errorMessage: String?) {
        errorMessage?.let {
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.setMessage(it)
        } ?: run {
            binding.errorView.visibility = View.GONE
        }
    }

    // Yields the external point plugin only when it is enabled, null otherwise.
    private object EnabledPluginSelector :
        (BuzzBoosterConfig) -> ExternalPointPlugin.Enabled? {
        override fun invoke(buzzBoosterConfig: BuzzBoosterConfig): ExternalPointPlugin.Enabled? {
            // The safe cast returns null for any plugin state other than Enabled.
            return buzzBoosterConfig.plugins.externalPoint as? ExternalPointPlugin.Enabled
        }
    }

    companion object {
        private const val TAG = "ExternalPointExchange"

        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, ExternalPointExchangeActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = makeStartActivityIntent(context)
            context.startActivity(intent)
        }
    }
}
