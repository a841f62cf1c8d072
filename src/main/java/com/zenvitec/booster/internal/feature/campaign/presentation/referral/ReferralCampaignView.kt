/*
 * A custom ConstraintLayout that shows a referral campaign. It inflates its layout once when
 * built, then renderView fills it from one ReferralCampaignComponent: campaign info, the referral
 * code and share button, a registration count box, an optional notice and an optional reward
 * dialog. The share button's look and behaviour depend on whether effective registrations have
 * reached maxRegistered. A nested tracker watches the scroll view and logs a user event when the
 * navigate card is fully on screen.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstReferralCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.ViewUtil

internal class ReferralCampaignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater

    private val binding: BstReferralCampaignViewBinding
    private val rewardMessageDialog: CampaignRewardMessageDialog
    private val visibilityTracker: ViewIsVisibleOnlyOnceOnScrollViewTracker

    init {
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout to this view, so the binding's views become
        // children of this layout.
        this.binding = BstReferralCampaignViewBinding.inflate(inflater, this, true)
        // A single dialog instance is created here and reused by every renderView call.
        this.rewardMessageDialog = CampaignRewardMessageDialog(context)

        // This must follow the binding assignment, because the tracker reads navigateLayout and
        // scrollView from it.
        visibilityTracker = ViewIsVisibleOnlyOnceOnScrollViewTracker(
            targetView = binding.navigateLayout,
            scrollView = binding.scrollView,
            onViewIsVisible = {
                UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_SHOW)
            },
        )
    }

    private fun renderCampaignInfo(campaignInfo: CampaignInfo) {
        binding.campaignInfoView.renderView(campaignInfo, false)
    }

    private fun renderCurrentSituation(campaignReferral: CampaignReferral, theme: BrandColorTheme) {
        // Example: with effectiveRegistrations 3 and maxRegistered 10, the right text is formatted
        // from 3 and the denominator from 10. When maxRegistered is null, the denominator is null.
        val currentSituation = BoxedInformationComponent(
            leftText = context.getString(R.string.bst_referral_current_situation_registered),
            imageUrl = null,
            rightText = context.getString(
                R.string.bst_referral_current_situation_registered_unit,
                campaignReferral.effectiveRegistrations,
            ),
            rightDenominatorText = campaignReferral.maxRegistered?.let {
                context.getString(
                    R.string.bst_referral_current_situation_registered_unit,
                    it,
                )
            },
        )

        val boxedInformationListComponent = BoxedInformationListComponent(
            title = context.getString(R.string.bst_referral_current_situation),
            items = arrayListOf(currentSituation),
        )

        // The view's own current layoutParams are passed back to it unchanged.
        binding.referralBoxedInformationView.renderView(
            boxedInformationListComponent,
            binding.referralBoxedInformationView.layoutParams,
            theme,
        )
    }

    private fun showRewardMessage(rewardMessage: CampaignRewardMessage?, theme: BrandColorTheme) {
        // A null message shows nothing. Otherwise the dialog opens, tinted with the theme's
        // primary color.
        rewardMessage?.let {
            rewardMessageDialog.showWithContent(it, theme.getPrimaryColor(context))
        }
    }

    private fun renderNotice(notice: Notice?) {
        if (notice != null) {
            binding.noticeView.renderView(notice)
            binding.noticeView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the notice takes no space in the layout.
            binding.noticeView.visibility = View.GONE
        }
    }

    private fun shareReferralMessage(message: String?) {
        // No chooser is wrapped around the intent. If no app handles text/plain ACTION_SEND, the
        // ActivityNotFoundException is caught and a toast is shown instead.
        try {
            Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
                // Inside apply, this is the Intent being built, so the fully configured intent is
                // started.
                context.startActivity(this)
            }
        } catch (e: ActivityNotFoundException) {
            CustomToast(this).show(R.string.bst_referral_share_failed_message)
        }
    }

    private fun renderReferral(campaignReferral: CampaignReferral, theme: BrandColorTheme) {
        val primaryColor = theme.getPrimaryColor(context)

        binding.apply {
            codeTextView.text = campaignReferral.code
            descriptionTextView.text = campaignReferral.codeDescription

            val maxRegistered = campaignReferral.maxRegistered
            // The full state applies only when a limit exists and has been met. For example, 10 of
            // 10 disables sharing, while a null maxRegistered always takes the active branch.
            if (maxRegistered != null && campaignReferral.effectiveRegistrations >= maxRegistered) {
                shareButton.text = context.getString(R.string.bst_referral_share_done_text)
                shareButton.setTextColor(
                    ContextCompat.getColor(context, R.color.bst_text_supportive),
                )
                with(ViewUtil) {
                    shareButton.changeBackgroundTint(ContextCompat.getColor(context, R.color.bst_background_moderate))
                }
                // Clicking is turned off here, and this branch installs no click listener.
                shareButton.isClickable = false

                // mutate() keeps the tint from changing other uses of the same drawable resource.
                // Bounds must be set because setCompoundDrawables draws using the drawable's
                // current bounds.
                val shareIcon = ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.also {
                    it.setTint(ContextCompat.getColor(context, R.color.bst_text_supportive))
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                shareButton.setCompoundDrawables(null, null, shareIcon, null)

                copyMessageDescriptionTextView.visibility = View.GONE
            } else {
                shareButton.text = context.getString(R.string.bst_referral_share_text)
                shareButton.setTextColor(
                    ContextCompat.getColor(context, R.color.bst_text_overlay),
                )
                with(ViewUtil) { shareButton.changeBackgroundTint(theme.getSecondaryColor(context)) }
                // Each click shares the referral message first, then logs the click event.
                shareButton.setOnClickListener {
                    shareReferralMessage(campaignReferral.referralMessage)
                    UserEventTracker.track(UserEventType.REFERRAL_SHARING_BUTTON_CLICK)
                }

                // In the active state the icon keeps its own colors; only bounds are set.
                val shareIcon = ContextCompat.getDrawable(context, R.drawable.bst_ic_share)?.mutate()?.also {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                }
                shareButton.setCompoundDrawables(null, null, shareIcon, null)

                copyMessageDescriptionTextView.visibility = View.VISIBLE
            }

            // The guide text is set in both states but is only visible in the active one.
            copyMessageDescriptionTextView.text = campaignReferral.copyButtonGuideText
            val defaultColor = ContextCompat.getColor(context, R.color.bst_text_default)
            val secondaryVariantColor = theme.getSecondaryVariantColor(context)
            navigateText.setTextColor(primaryColor)
            navigateGuideMessageTextView.setTextColor(defaultColor)
            // When navigation is disabled, both the guide text and the navigate card are hidden.
            // Otherwise the card is themed and made clickable.
            if (!campaignReferral.navigateEnable) {
                inputReferralCodeGuideTextView.visibility = View.GONE
                navigateLayout.visibility = View.GONE
            } else {
                navigateLayout.setCardBackgroundColor(secondaryVariantColor)
                navigateLayout.setOnClickListener {
                    // Opens ReferralActivity and then logs the navigate-click event.
                    ReferralActivity.startActivity(context)
                    UserEventTracker.track(UserEventType.REFERRAL_NAVIGATE_VIEW_CLICK)
                }
            }
        }
    }

    fun renderView(
        component: ReferralCampaignComponent,
        colorTheme: BrandColorTheme,
    ) {
        // Injection is skipped when BuzzBooster.userComponent is null.
        BuzzBooster.userComponent?.inject(this)
        renderCampaignInfo(component.campaignInfo)
        renderReferral(component.campaignReferral, colorTheme)
        renderCurrentSituation(component.campaignReferral, colorTheme)
        renderNotice(component.notice)
        showRewardMessage(component.rewardMessage, colorTheme)
        // Runs last, after renderReferral has set the navigate card's visibility and listeners. If
        // the card is already visible, each renderView call logs the show event again.
        visibilityTracker.trackWhenVisible()
    }

    // Calls onViewIsVisible once, when the target view is fully inside the scroll view's visible area
    private class ViewIsVisibleOnlyOnceOnScrollViewTracker(
        private val targetView: View,
        private val scrollView: ScrollView,
        private val onViewIsVisible: () -> Unit,
    ) {
        /**
         * The listener removes itself before calling onViewIsVisible, so one registration fires
         * the callback at most once.
         */
        private val scrollChangedListener = object : ViewTreeObserver.OnScrollChangedListener {
            val trackNavigateLayoutIsVisibleOnlyOnce =
                { scrollChangedListener: ViewTreeObserver.OnScrollChangedListener ->
                    scrollView.viewTreeObserver.removeOnScrollChangedListener(
                        scrollChangedListener,
                    )
                    onViewIsVisible()
                }

            // Called for every scroll change in the view tree, and checks visibility each time.
            override fun onScrollChanged() {
                if (isTargetInViewport()) {
                    trackNavigateLayoutIsVisibleOnlyOnce(this)
                }
            }
        }

        /**
         * getDrawingRect gives the scroll view's visible area in content coordinates, including
         * the scroll offset, which is compared with targetView.y. Both inequalities are strict, so
         * a card touching an edge does not count. Example: bounds 0..800 with a card at y 500 and
         * height 200 gives 0<500 and 800>700, so it is visible. At y 650, 850 is not below 800, so
         * it is not.
         */
        private fun isTargetInViewport(): Boolean {
            val scrollBounds = Rect()
            scrollView.getDrawingRect(scrollBounds)
            return scrollBounds.top < targetView.y &&
                scrollBounds.bottom > targetView.y + targetView.height
        }

        /**
         * An already visible card fires the callback at once with no listener. Otherwise the
         * scroll listener waits until the card scrolls fully into view.
         */
        fun trackWhenVisible() {
            if (isTargetInViewport()) {
                onViewIsVisible()
            } else {
                scrollView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
            }
        }
    }
}
