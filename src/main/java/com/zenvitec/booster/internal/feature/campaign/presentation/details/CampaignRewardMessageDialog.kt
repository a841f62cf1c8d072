/*
 * Shows a campaign reward message as a full-width, cancelable dialog tinted with one primary
 * color. `show` resolves that color from a `BrandColorTheme` and hands off to `showWithContent`.
 * `showWithContent` first shows the window, so `onCreate` has already set a transparent background
 * and outside-touch cancelling. It then widens the window, inflates a fresh binding, binds the
 * text, color and click handlers, and records a pop-up-shown event. When the window detaches, the
 * optional listener is told.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.zenvitec.booster.databinding.BstCampaignRewardDialogBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil

class CampaignRewardMessageDialog(context: Context) : Dialog(context) {

    /**
     * Called on window detach, so it hears about every way the dialog closes: the close button,
     * the confirm button, a touch outside, or back.
     */
    var listener: CampaignRewardMessageDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onDetachedFromWindow() {
        // The listener runs before the superclass detach handling.
        listener?.onCampaignRewardMessageDialogDetachedFromWindow()
        super.onDetachedFromWindow()
    }

    fun show(
        campaignRewardMessage: CampaignRewardMessage,
        brandColorTheme: BrandColorTheme
    ) {
        showWithContent(campaignRewardMessage, brandColorTheme.getPrimaryColor(context))
    }

    fun showWithContent(
        campaignRewardMessage: CampaignRewardMessage,
        primaryColor: Int
    ) {
        // `super.show()` comes first so the window exists and `onCreate` has run before its
        // attributes are copied and the content view is set.
        super.show()
        val params = WindowManager.LayoutParams().apply {
            // Copying the current attributes means only the width changes, and the other window
            // settings stay as they are.
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.attributes = params

        // Each call inflates a new binding and replaces the previous content view.
        val binding = BstCampaignRewardDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bindMessage(campaignRewardMessage, primaryColor)
        binding.bindListeners(this)
        UserEventTracker.track(UserEventType.REWARD_POP_UP_SHOW)
    }

    private fun BstCampaignRewardDialogBinding.bindMessage(
        message: CampaignRewardMessage,
        primaryColor: Int
    ) {
        titleTextView.text = message.title
        descriptionTextView.text = message.description
        confirmButton.text = message.buttonText

        apply {
            titleTextView.setTextColor(primaryColor)
            // `with(ViewUtil)` brings the `changeBackgroundTint` extension into scope for the
            // confirm button.
            with(ViewUtil) { confirmButton.changeBackgroundTint(primaryColor) }
        }
    }

    /**
     * Both handlers are method references on the dialog that ignore the clicked view.
     */
    private fun BstCampaignRewardDialogBinding.bindListeners(dialog: CampaignRewardMessageDialog) {
        closeImageView.setOnClickListener(dialog::onCloseClick)
        confirmButton.setOnClickListener(dialog::onConfirmClick)
    }

    /**
     * Close and confirm behave the same, dismissing the dialog. Neither sends its own callback, so
     * the listener only learns of the close through the detach.
     */
    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onConfirmClick(v: View) {
        dismiss()
    }

    interface CampaignRewardMessageDialogListener {
        fun onCampaignRewardMessageDialogDetachedFromWindow()
    }
}
