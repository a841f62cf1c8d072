/*
 * Shows a single ImageComponent as an image view, loading its URL through the injected ImageLoader
 * in the way its SizeStyle selects.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class ImageComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun renderView(component: CampaignComponent, params: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, listener: ComponentView.ActionListener?) {
        // A wrong component type throws before the layout params or the image are touched.
        if (component !is ImageComponent) {
            throw Exception("ImageComponentView needs ImageComponent")
        }
        // params may be null, which leaves this view's layout params as they are.
        params?.let { layoutParams = it }
        // Injection must happen before imageLoader is read below, or the lateinit field throws on
        // access.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // Fit loads with loadImageToFit, and None loads with loadImageIntoAmbiguousSizeImage.
        when (component.style) {
            ImageComponent.SizeStyle.Fit -> imageLoader.loadImageToFit(this, component.url)
            ImageComponent.SizeStyle.None -> imageLoader.loadImageIntoAmbiguousSizeImage(this, component.url)
        }
    }
}
