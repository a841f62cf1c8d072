/*
 * Renders a campaign participation button with a status message under it, styled as enabled or
 * greyed out according to CampaignAction.enable. The ComponentView override checks the component
 * type and applies any layout params. It then delegates to the public renderView with the brand
 * primary colour, the participate-click event type, and an action that asks the listener to fetch
 * the action URL. A tap turns off clickability, runs the action, then tracks the event; the button
 * stays unclickable until renderView is called again.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCampaignActionBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

class CampaignActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ComponentView {

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCampaignActionBinding.inflate(layoutInflater, this, true)

    /**
     * Clickability is turned off before the action runs, so further taps do nothing; only a later
     * renderView sets it back from campaignAction.enable.
     */
    private fun onActionButtonClick(action: () -> Unit, actionClickUserEventType: UserEventType, view: View) {
        binding.actionButton.isClickable = false
        action()
        UserEventTracker.track(actionClickUserEventType)
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is CampaignAction) {
            // Throws for any other component type instead of rendering part of it.
            throw Exception("CampaignActionView needs CampaignAction")
        }

        params?.let { layoutParams = it }

        // With a null listener, a tap still disables the button and tracks the event but fetches
        // nothing.
        renderView(
            campaignAction = component,
            buttonColor = brandColorTheme.getPrimaryColor(context),
            clickUserEventType = UserEventType.CAMPAIGN_PARTICIPATE_BUTTON_CLICK,
            action = {
                listener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))
            }
        )
    }

    fun renderView(campaignAction: CampaignAction, buttonColor: Int, clickUserEventType: UserEventType, action: () -> Unit) {
        // Clears the previous listener so that a disabled render keeps no action from an earlier
        // enabled render.
        binding.actionButton.setOnClickListener(null)

        if (campaignAction.enable) {
            val onTextColor = ContextCompat.getColor(context, R.color.bst_text_overlay)
            binding.actionButton.setTextColor(onTextColor)
            with(ViewUtil) { binding.actionButton.changeBackgroundTint(buttonColor) }
            binding.actionButton.setOnClickListener { view -> onActionButtonClick(action, clickUserEventType, view) }
        } else {
            val backgroundModerateColor = ContextCompat.getColor(context, R.color.bst_background_moderate)
            val textSupportiveColor = ContextCompat.getColor(context, R.color.bst_text_supportive)
            with(ViewUtil) { binding.actionButton.changeBackgroundTint(backgroundModerateColor) }
            binding.actionButton.setTextColor(textSupportiveColor)
        }

        // Set after setOnClickListener, which makes a view clickable, so the enable flag decides
        // the final state.
        binding.actionButton.isClickable = campaignAction.enable
        binding.actionButton.text = campaignAction.text
        binding.actionStatusTextView.text = campaignAction.statusMessage
    }
}
