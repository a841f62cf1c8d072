/*
 * Renders the result of a campaign into an inflated layout and can open a pop-up dialog on top of
 * it. `renderView` is the only entry point. It injects `imageLoader`, shows the progress bar and
 * starts the image load, then fills the label, name, body and optional notice. Finally it opens
 * the pop-up unless told to skip it. The image load reports back through a callback, which hides
 * the progress bar and shows or hides the error view.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignResultViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

import javax.inject.Inject

class CampaignResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Filled only by the injection at the start of `renderView`, so any use before the first
     * `renderView` call throws.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding =
        BstCampaignResultViewBinding.inflate(layoutInflater, this, true)
    /**
     * Created once per view and reused by every `renderView` call that opens a pop-up.
     */
    private val popUpDialog = PopUpDialog(
        context
    ).apply {
        pageName = "campaign_result_pop_up_dialog"
    }

    /**
     * A null notice leaves `noticeView` untouched, so it keeps whatever it showed before.
     */
    private fun showNotice(notice: Notice?) {
        notice?.let {
            binding.noticeView.renderView(it)
        }
    }

    private fun showPopUp(component: PopUpComponent?) {
        component?.let {
            popUpDialog.show(it)
        }
    }

    private fun setBodyText(body: String) {
        binding.bodyText.text = body
    }

    private fun setLabelAndName(label: String, name: String) {
        binding.apply {
            campaignLabel.text = label
            campaignName.text = name
        }
    }

    /**
     * A null URL is passed straight to the loader. The callback, not this method, decides what the
     * progress and error views show afterward.
     */
    private fun loadCampaignImage(imageUrl: String?) {
        imageLoader.loadImage(
            binding.campaignImageView,
            imageUrl,
            object : ImageLoader.Callback {
                override fun onSuccess() {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.GONE
                }

                // On any load failure the progress bar hides and the error view shows a fixed
                // no-image message in place of the picture.
                override fun onError(exception: Exception) {
                    binding.progressBar.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.errorView.setMessage(R.string.bst_no_image_error)
                }
            }
        )
    }

    fun renderView(campaignComponent: CampaignResultComponent, skipPopUp: Boolean) {
        // Injection must come before `loadCampaignImage`, because that method reads the `lateinit`
        // `imageLoader`.
        BuzzBooster.buzzBoosterComponent.inject(this)
        // Only the image callback hides this progress bar again.
        binding.progressBar.visibility = View.VISIBLE
        loadCampaignImage(campaignComponent.imageUrl)
        setLabelAndName(campaignComponent.label, campaignComponent.name)
        setBodyText(campaignComponent.body)
        showNotice(campaignComponent.notice)
        // When `skipPopUp` is true, no pop-up opens even if the component carries one.
        if (!skipPopUp) {
            showPopUp(campaignComponent.popUp)
        }
    }
}
