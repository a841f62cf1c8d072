/*
 * Shows a campaign's two titles and a guide message, either inline or behind a tappable cover that
 * opens a tooltip. The tooltip is built once and the cover's click listener is set in init.
 * showTooltip therefore reads guideMessage, which each renderView overwrites, at tap time. The
 * ComponentView override checks the type, applies layout params if given and renders with the
 * cover hidden. The public overload lets a caller turn the cover on, which bolds the first title
 * and hides the inline message.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignInfoBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.presentation.TooltipView
import com.zenvitec.booster.internal.feature.component.ComponentView

class CampaignInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ComponentView {

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignInfoBinding.inflate(layoutInflater, this, true)
    /**
     * Built once with fixed colours, a top tail and a 0.3 horizontal bias, and reused for every
     * tap.
     */
    private val tooltipView = TooltipView.Builder(context)
        .backgroundColorRes(R.color.bst_background_emphasis)
        .textColorRes(R.color.bst_text_filter_overlay)
        .tailPosition(TooltipView.TailPosition.TOP)
        .horizontalBias(0.3f)
        .build()
    /**
     * Latest guide message; when null or empty, tapping the cover shows nothing.
     */
    private var guideMessage: String? = null

    init {
        setupTooltip()
    }

    private fun setupTooltip() {
        binding.tooltipCoverLayout.setOnClickListener { view -> showTooltip(view) }
    }

    private fun showTooltip(view: View) {
        guideMessage?.let {
            if (it.isNotEmpty()) {
                // Anchored to the cover layout rather than the tapped view passed in.
                tooltipView.show(binding.tooltipCoverLayout, it)
            }
        }
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is CampaignInfo) {
            throw Exception("CampaignInfoView needs CampaignInfo")
        }

        params?.let { this.layoutParams = it }

        // Generic component rendering never shows the attendance cover.
        renderView(component, false)
    }

    fun renderView(
        campaignInfo: CampaignInfo,
        showAttendanceCoverButtons: Boolean
    ) {
        binding.firstTitleTextView.text = campaignInfo.firstTitle
        binding.secondTitleTextView.text = campaignInfo.secondTitle
        binding.guideMessageTextView.text = campaignInfo.guideMessage
        guideMessage = campaignInfo.guideMessage
        // In cover mode, the guide message is reachable only through the tooltip, since the inline
        // text view is gone.
        if (showAttendanceCoverButtons) {
            binding.tooltipCoverTextView.text = resources.getString(R.string.bst_attendance_guide_message)
            binding.firstTitleTextView.typeface = Typeface.DEFAULT_BOLD
            binding.tooltipCoverLayout.visibility = View.VISIBLE
            binding.guideMessageTextView.visibility = View.GONE
        } else {
            binding.tooltipCoverLayout.visibility = View.GONE
            binding.guideMessageTextView.visibility = View.VISIBLE
        }
    }
}
