/*
 * Shows one boxed row: an image, a left label and a right value tinted with the brand's primary
 * color, with an optional denominator after the value. The layout is inflated and attached to this
 * view at construction. The image loader is injected only inside renderView, so renderView must
 * run before imageLoader is read.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.zenvitec.booster.databinding.BstBoxedInformationViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

class BoxedInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: BstBoxedInformationViewBinding = BstBoxedInformationViewBinding.inflate(inflater, this, true)

    @Inject lateinit var imageLoader: ImageLoader

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is BoxedInformationComponent) {
            throw Exception("BoxedInformation needs BoxedInformationComponent")
        }
        params?.let { layoutParams = it }
        // Injection must stay ahead of the loadImage call below, which would otherwise read an
        // uninitialized lateinit property.
        BuzzBooster.buzzBoosterComponent.inject(this)

        binding.infoGuideTextView.text = component.leftText
        binding.infoTextView.text = component.rightText
        binding.infoTextView.setTextColor(brandColorTheme.getPrimaryColor(context))
        imageLoader.loadImage(binding.infoImageView, component.imageUrl)

        // A denominator of "5" shows as " / 5" after the value; a null one hides that view, which
        // also clears it when the same view is rendered again.
        component.rightDenominatorText?.let {
            binding.infoDenominatorTextView.isVisible = true
            binding.infoDenominatorTextView.text = " / $it"
        } ?: run {
            binding.infoDenominatorTextView.isVisible = false
        }
    }
}
