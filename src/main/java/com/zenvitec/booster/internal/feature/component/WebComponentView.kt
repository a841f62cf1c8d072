/*
 * Shows a campaign web page inside a WebView sized by the component. The init block sets up the
 * WebView once. Each renderView call then resizes the view through the given layout params and
 * loads the component's url. Any component other than WebComponent makes renderView throw.
 */
package com.zenvitec.booster.internal.feature.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.library.ui.toPxInt

@SuppressLint("SetJavaScriptEnabled")
internal class WebComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : WebView(context, attrs, defStyle), ComponentView {
    init {
        // A plain WebViewClient keeps page navigation inside this view instead of handing links to
        // another app.
        webChromeClient = WebChromeClient()
        webViewClient = WebViewClient()
        settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true
            // Pages are fetched from the network every time rather than from the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            // Mixed content mode exists only from API 21, so older devices skip it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        if (component !is WebComponent) throw Exception("WebComponentView needs WebComponent")

        layoutParams?.apply {
            // "100%" maps to MATCH_PARENT. Any other value must parse as a whole number of dp, so
            // "320" becomes 320dp in pixels, and a value like "50%" throws NumberFormatException.
            // The passed-in params object is changed in place.
            width = if (component.width == "100%") MATCH_PARENT else component.width.toInt().toPxInt(context)
            height = if (component.height == "100%") MATCH_PARENT else component.height.toInt().toPxInt(context)
        }
        // With null layoutParams the size step is skipped and this view's layout params stay.
        layoutParams?.let { this.layoutParams = it }

        loadUrl(component.url)
    }
}
