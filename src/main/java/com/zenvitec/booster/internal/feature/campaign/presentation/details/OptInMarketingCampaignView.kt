/*
 * Renders one opt-in-marketing campaign component into an inflated layout. Construction inflates
 * the binding and then pulls imageLoader from the shared BuzzBooster component, so renderView
 * works only on a fully constructed view. renderView loads the image asynchronously and toggles
 * the progress and error views from the callback. It then styles the move button from the
 * component's action and the brand colours, and shows the notice only when one exists. A button
 * tap is tracked and then passed to a listener held statically on BuzzBoosterCampaign.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstOptInMarketingCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.ViewUtil
import javax.inject.Inject

/**
 * An opt-in-marketing campaign: image, move button and notice. The move button hands over to the
 * host through the listener set with setOptInMarketingCampaignMoveButtonClickListener.
 */
internal class OptInMarketingCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Passing true attaches the inflated layout to this view as its parent during construction.
     */
    private val binding = BstOptInMarketingCampaignViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without this call imageLoader stays uninitialised, and renderView fails with
        // UninitializedPropertyAccessException.
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    fun renderView(component: OptInMarketingCampaignComponent, brandColorTheme: BrandColorTheme) {
        // The progress bar stays visible until the callback reports back. Both outcomes hide it,
        // and only onError reveals errorView with the no-image message.
        binding.progressBar.visibility = View.VISIBLE
        imageLoader.loadImage(
            binding.campaignImageView,
            component.imageUrl,
            object : ImageLoader.Callback {
                override fun onSuccess() {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                override fun onError(exception: Exception) {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setMessage(R.string.bst_no_image_error)
                }
            },
        )
        val action = component.action
        binding.moveButton.text = action.text
        binding.moveButton.visibility = if (action.visibility) View.VISIBLE else View.GONE
        binding.moveButton.isEnabled = action.enable
        binding.moveButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
        with(ViewUtil) {
            // A disabled action gets the moderate background colour instead of the brand primary.
            // The text colour set above is the same in both cases.
            binding.moveButton.changeBackgroundTint(if (action.enable) brandColorTheme.getPrimaryColor(context) else ContextCompat.getColor(context, R.color.bst_background_moderate))
        }
        // The event is tracked before the listener is looked up. A tap is counted even when no
        // listener is set or the context is not an Activity, and in those cases nothing else
        // happens.
        binding.moveButton.setOnClickListener {
            UserEventTracker.track(UserEventType.OPT_IN_MARKETING_MOVE_BUTTON_CLICK)
            (context as? Activity)?.let { BuzzBoosterCampaign.optInMarketingCampaignMoveButtonClickListener?.onClick(it) }
        }
        component.notice?.let { binding.noticeView.renderView(it) }
        binding.noticeView.visibility = if (component.notice == null) View.GONE else View.VISIBLE
    }
}
