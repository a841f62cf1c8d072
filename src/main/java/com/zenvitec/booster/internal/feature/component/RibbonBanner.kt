/*
 * Renders a RibbonBannerComponent as a title and a button. The background uses the brand's
 * secondary variant colour and the button text uses the primary colour. No dependencies are
 * injected: each click builds its own ActivityNavigator from the view's context, resolves
 * destination keys from the component's map, and then tracks the click.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstRibbonBannerBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.android.ActivityNavigator

/**
 * A one-line banner; its button opens the banner's destination.
 */
internal class RibbonBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = BstRibbonBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(component: RibbonBannerComponent, brandColorTheme: BrandColorTheme) {
        binding.title.text = component.title
        binding.button.text = component.buttonText
        binding.button.setTextColor(brandColorTheme.getPrimaryColor(context))
        binding.root.setBackgroundColor(brandColorTheme.getSecondaryVariantColor(context))
        binding.button.setOnClickListener {
            // A new navigator is created on every click. Calling renderView again replaces this
            // listener, so only the last component's destination is used.
            ActivityNavigator(context).navigate(context, { component.destinationMap[it] })
            UserEventTracker.track(UserEventType.RIBBON_BANNER_CLICK)
        }
    }
}
