/*
 * Shows one campaign entry with a label, a title and an icon, and opens the entry's destination
 * when tapped. The layout is inflated once at construction, and each renderView call only rewrites
 * the bound views. This means the same view can be rendered again with another
 * PageEntryViewComponent. A click hands the ActivityNavigator a key lookup over the component's
 * destination, campaign ID and deep link.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstPageEntryViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class PageEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * This property must stay declared above the init block: initializers run in declaration
     * order, and the init block reads it to inflate the layout.
     */
    private val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: BstPageEntryViewBinding

    init {
        // With attachToRoot set to true, the inflated layout is added to this view directly, so
        // renderView never calls addView.
        binding = BstPageEntryViewBinding.inflate(layoutInflater, this, true)
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is PageEntryViewComponent) {
            throw Exception("PageEntryView needs PageEntryViewComponent")
        }
        params?.let { this.layoutParams = it }
        BuzzBooster.buzzBoosterComponent.inject(this)
        binding.campaignLabelTextView.text = component.label
        // Visibility is set in both branches because a reused view may have hidden the label
        // during an earlier render.
        if (component.label.isEmpty()) {
            binding.campaignLabelTextView.visibility = View.GONE
        } else {
            binding.campaignLabelTextView.visibility = View.VISIBLE
        }
        binding.campaignNameTextView.text = component.title
        imageLoader.loadImage(binding.iconImageView, component.iconUrl)
        // Setting the listener again replaces the old one, so a click always uses the most
        // recently rendered component.
        binding.root.setOnClickListener {
            onEntryClick(component, it)
        }
    }

    private fun onEntryClick(component: PageEntryViewComponent, view: View) {
        // The lookup answers only the three keys below and returns null for any other key the
        // navigator asks for.
        activityNavigator.navigate(context, {
            when (it) {
                "destination" -> component.destination
                "campaignId" -> component.campaignId
                "deeplink" -> component.deepLink
                else -> null
            }
        })
    }
}
