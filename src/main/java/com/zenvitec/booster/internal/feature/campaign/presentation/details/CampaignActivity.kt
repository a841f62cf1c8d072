/*
 * Hosts one campaign page. onCreate injects from the user component and asks the view model for a
 * campaign by id or by type, and every view state the view model publishes goes through render.
 * render picks the page view for the campaign's page type, reusing the current one when the type
 * is unchanged so an action's answer re-renders in place, then records the visit and the page
 * entry. Page views call back through ComponentView.ActionListener, and a FetchUrl action goes to
 * actionCampaign. Modular pages build one view per component and hold back their dialogs while a
 * roulette is still running.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Space
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityCampaignBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralCampaignView
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView
import com.zenvitec.booster.internal.feature.component.BoxedInformationView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.RewardButton
import com.zenvitec.booster.internal.feature.component.RewardButtonComponent
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryView
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardView
import com.zenvitec.booster.internal.feature.component.TransparentButton
import com.zenvitec.booster.internal.feature.component.TransparentButtonComponent
import com.zenvitec.booster.internal.feature.component.WebComponentView
import com.zenvitec.booster.internal.library.android.ActivityFinishBroadcastReceiver
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.ErrorView
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType as PageType
import javax.inject.Inject

/**
 * The campaign screen: loads a campaign by id or by type, renders its page type with the views
 * below, sends their actions and re-renders from the answer. It marks the page entered (a result
 * page shows its pop-up on the first entry only) and tracks one visit per campaign.
 */
internal class CampaignActivity : DestroyableAppCompatActivity(), ComponentView.ActionListener {
    /**
     * Filled by the user component's inject in onCreate and used only to create the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: CampaignViewModelFactory

    private lateinit var binding: BstActivityCampaignBinding
    private lateinit var viewModel: CampaignViewModel

    /** The page's view, kept so an action's answer re-renders the same view. */
    private var pageView: View? = null
    /**
     * The class of the page type behind pageView; renderPage reuses pageView only when the new
     * type has the same class.
     */
    private var renderedType: Class<*>? = null
    /**
     * Dialogs of the last modular page that have not been shown yet; showPendingDialogs empties it
     * after showing them.
     */
    private var pendingDialogs: List<DialogComponent> = emptyList()
    /**
     * Kept from the last config so that showPendingDialogs, when called later from
     * onComponentShown, can theme the reward message dialog.
     */
    private var brandColorTheme: BrandColorTheme? = null
    /**
     * The campaign id already broadcast to other screens; a re-render of the same campaign sends
     * nothing again.
     */
    private var announcedCampaignId: String? = null

    /** The shown campaign's id; ActivityFinishBroadcastReceiver finishes this screen by it. */
    val buzzBoosterCampaignId: String?
        get() = if (::viewModel.isInitialized) viewModel.campaignId.ifEmpty { null } else null

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag = BuzzBoosterActivityTag.CAMPAIGN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a user there is no user component and nothing to show.
        val userComponent = BuzzBooster.userComponent
        if (userComponent == null) {
            finish()
            return
        }
        // Must come before the view model is created, because creating it reads viewModelFactory.
        userComponent.inject(this)

        binding = BstActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.bst_campaign_title)
        binding.toolbar.setIconOnClickListener { finish() }

        viewModel = ViewModelProvider(this, viewModelFactory).get(CampaignViewModel::class.java)
        // Each view state the view model publishes is drawn by render.
        viewModel.viewState.observe(this) { render(it) }

        val campaignType = campaignTypeExtra()
        val campaignId = intent.getStringExtra(CAMPAIGN_ID_KEY)
        // An id wins over a type when both extras are present; an intent with neither closes the
        // screen.
        when {
            campaignId != null -> viewModel.loadCampaign(campaignId)
            campaignType != null -> viewModel.loadCampaign(campaignType)
            else -> finish()
        }
    }

    /**
     * On API 33 and later the typed getSerializableExtra is used; older releases use the untyped
     * call with a safe cast, so an extra of another type reads as null either way.
     */
    private fun campaignTypeExtra(): CampaignType? = if (Build.VERSION.SDK_INT >= 33) {
        intent.getSerializableExtra(CAMPAIGN_TYPE_KEY, CampaignType::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra(CAMPAIGN_TYPE_KEY) as? CampaignType
    }

    private fun render(viewState: CampaignViewModel.ViewState) {
        // The spinner and the error view are driven independently by the loading and error flags.
        binding.progressBar.visibility = if (viewState.loading) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (viewState.error) View.VISIBLE else View.GONE
        // An error clears the page and forgets pageView and renderedType, so the next successful
        // state builds a fresh page view instead of reusing a detached one.
        if (viewState.error) {
            binding.errorView.setMessage(R.string.bst_retry_suggestion_message)
            binding.contentLayout.removeAllViews()
            pageView = null
            renderedType = null
        }
        // A state without a campaign and config, such as loading or error, only updates the
        // spinner and the error view.
        val (campaign, config) = viewState.campaignConfigPair ?: return
        binding.toolbar.setToolbarComponent(campaign.details.toolbar)
        brandColorTheme = config.brandColorTheme
        // wasEnteredPage is passed before userEnteredPage is called, so on the first entry a
        // result page sees false and shows its pop-up.
        renderPage(campaign, config.brandColorTheme, viewState.wasEnteredPage)
        viewModel.trackVisitEvent(campaign)
        // Called only while the state reports the page as not yet entered.
        if (!viewState.wasEnteredPage) viewModel.userEnteredPage()
        if (announcedCampaignId != campaign.id) {
            announcedCampaignId = campaign.id
            finishOtherPagesOf(campaign.id)
        }
    }

    /** Finishes other open screens of this campaign, so one page per campaign stays. */
    private fun finishOtherPagesOf(campaignId: String) {
        // The broadcast is limited to this app's package and carries the campaign id and this
        // activity's hashCode, which identifies the screen that sent it.
        sendBroadcast(
            Intent(ActivityFinishBroadcastReceiver.FINISH_ACTIVITY_ACTION)
                .setPackage(packageName)
                .putExtra(ActivityFinishBroadcastReceiver.FINISH_CAMPAIGN_ID_KEY, campaignId)
                .putExtra(ActivityFinishBroadcastReceiver.BROADCASTING_ACTIVITY_HASH, hashCode()),
        )
    }

    private fun renderPage(campaign: Campaign, theme: BrandColorTheme, wasEnteredPage: Boolean) {
        val type = campaign.details.type
        // The same page type keeps its view, so the view re-renders the action's answer in place.
        val view = pageView?.takeIf { renderedType == type.javaClass } ?: createPageView(type).also { show(it, type) }
        // Each branch casts the page view to the class createPageView makes for that type; the
        // cast holds because a view is reused only when renderedType matches. For example, an
        // Attendance page whose action answer is again Attendance reuses the same
        // AttendanceCampaignView, while an answer of type Result builds a CampaignResultView and
        // replaces the content.
        when (type) {
            is PageType.Attendance -> (view as AttendanceCampaignView).renderView(type.component, this, theme)
            is PageType.AttendanceV2 -> (view as AttendanceV2CampaignView).renderView(type.component, this, theme)
            is PageType.Referral -> (view as ReferralCampaignView).renderView(type.component, theme)
            is PageType.Stamp -> (view as StampCampaignView).renderView(type.component, this, theme)
            is PageType.OptInMarketing -> (view as OptInMarketingCampaignView).renderView(type.component, theme)
            is PageType.Result -> (view as CampaignResultView).renderView(type.component, wasEnteredPage)
            is PageType.Modular -> renderModularPage(view as LinearLayout, type.component, theme)
            is PageType.Deprecated, PageType.Unknown ->
                (view as ErrorView).renderView(UnknownCampaignComponent.INSTANCE, view.layoutParams, theme, this)
        }
    }

    /**
     * Modular pages get a bare vertical LinearLayout, which renderModularPage fills; Deprecated
     * and Unknown get an error view.
     */
    private fun createPageView(type: PageType): View = when (type) {
        is PageType.Attendance -> AttendanceCampaignView(this)
        is PageType.AttendanceV2 -> AttendanceV2CampaignView(this)
        is PageType.Referral -> ReferralCampaignView(this)
        is PageType.Stamp -> StampCampaignView(this)
        is PageType.OptInMarketing -> OptInMarketingCampaignView(this)
        is PageType.Result -> CampaignResultView(this)
        is PageType.Modular -> LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        is PageType.Deprecated, PageType.Unknown -> ErrorView(this)
    }

    private fun show(view: View, type: PageType) {
        // Drops the previous page's views, so only one page view is attached at a time.
        binding.contentLayout.removeAllViews()
        val matchParent = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (type is PageType.Referral) {
            // The referral view scrolls by itself.
            binding.contentLayout.addView(view, matchParent)
        } else {
            // isFillViewport stretches a short page to the scroll view's full height; the page
            // itself is WRAP_CONTENT, so a long page scrolls.
            val scrollView = ScrollView(this).apply { isFillViewport = true }
            scrollView.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            binding.contentLayout.addView(scrollView, matchParent)
        }
        // Recorded only when a view is shown, so renderPage's reuse check compares against the
        // page actually on screen.
        pageView = view
        renderedType = type.javaClass
    }

    /**
     * Renders each component with its view, in order, then the page's dialogs. While a roulette
     * spins, the dialogs wait until it has stopped (onComponentShown).
     */
    private fun renderModularPage(layout: LinearLayout, page: ModularPageComponent, theme: BrandColorTheme) {
        // The modular layout is rebuilt from scratch on each render, so component views are not
        // reused.
        layout.removeAllViews()
        page.components.forEach { component ->
            val view = createComponentView(component)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.addView(view, params)
            // Views that are not a ComponentView, such as the Space for a blank component, are
            // only added.
            if (view is ComponentView) view.renderView(component, params, theme, this)
        }
        // Replaces any dialogs still pending from an earlier render.
        pendingDialogs = page.dialogs
        // Example: a page with a roulette in RUNNING state and a pop-up keeps the pop-up pending
        // until onComponentShown; with the roulette in any other state, the pop-up shows at once.
        val spinning = page.components.any { it is RouletteComponent && it.state == RouletteComponent.State.RUNNING }
        if (!spinning) showPendingDialogs()
    }

    /**
     * A component without a case here falls back to an error view. A blank component becomes a
     * Space whose minimum height is its height times the display density, truncated: 12 at density
     * 2.75 gives 33 pixels, and 7 at 1.5 gives 10.
     */
    private fun createComponentView(component: CampaignComponent): View = when (component) {
        is ImageComponent -> ImageComponentView(this)
        is ImageBannerComponent -> ImageBanners(this)
        is PageEntryViewComponent -> PageEntryView(this)
        is BoxedInformationComponent -> BoxedInformationView(this)
        is BoxedInformationListComponent -> BoxedInformationListView(this)
        is RouletteComponent -> RouletteComponentView(this)
        is ScratchLotteryComponent -> ScratchLotteryView(this)
        is TransparentButtonComponent -> TransparentButton(this)
        is WebComponent -> WebComponentView(this)
        is CampaignInfo -> CampaignInfoView(this)
        is Notice -> CampaignNoticeView(this)
        is CampaignAction -> CampaignActionView(this)
        is SecretRewardComponent -> SecretRewardView(this)
        is RewardButtonComponent -> RewardButton(this)
        is BlankComponent -> Space(this).apply { minimumHeight = (component.height * resources.displayMetrics.density).toInt() }
        else -> ErrorView(this)
    }

    private fun showPendingDialogs() {
        // Without a theme from a loaded config nothing is shown, and the dialogs stay pending.
        val theme = brandColorTheme ?: return
        // Each dialog kind opens its own view; a dialog of any other kind is skipped.
        pendingDialogs.forEach { dialog ->
            when (dialog) {
                is PopUpComponent -> PopUpDialog(this).show(dialog)
                is CampaignRewardMessage -> CampaignRewardMessageDialog(this).show(dialog, theme)
                is ToastComponent -> CustomToast(binding.root).show(dialog.text)
            }
        }
        // Cleared after showing, so a later onComponentShown does not show the same dialogs again.
        pendingDialogs = emptyList()
    }

    override fun onAction(action: ComponentView.Action) {
        // Only FetchUrl actions are handled here; the view model's answer arrives as a new view
        // state, which render draws into the reused page view.
        if (action is ComponentView.Action.FetchUrl) viewModel.actionCampaign(action.url)
    }

    override fun onRouletteAdded(component: RouletteComponent) {
        // A roulette without a doneUrl sends nothing.
        component.doneUrl?.let { viewModel.actionCampaign(it) }
    }

    override fun onComponentShown(component: CampaignComponent) {
        // Called for any shown component; with nothing pending it does nothing, otherwise it
        // releases the dialogs a running roulette held back.
        showPendingDialogs()
    }

    companion object {
        /**
         * Extra keys shared by the start helpers and onCreate; an intent built elsewhere must use
         * the same keys to be read.
         */
        private const val CAMPAIGN_ID_KEY = "BuzzBoosterCampaignId"
        private const val CAMPAIGN_TYPE_KEY = "BuzzBoosterCampaignType"

        /**
         * Returns the intent without starting it; startActivity with an id uses it unchanged.
         */
        @JvmStatic
        fun makeStartActivityIntent(context: Context, campaignId: String): Intent =
            Intent(context, CampaignActivity::class.java).putExtra(CAMPAIGN_ID_KEY, campaignId)

        @JvmStatic
        fun startActivity(context: Context, campaignId: String) {
            context.startActivity(makeStartActivityIntent(context, campaignId))
        }

        /**
         * Starts the screen by campaign type; onCreate then loads the campaign through the view
         * model's type overload.
         */
        @JvmStatic
        fun startActivity(context: Context, campaignType: CampaignType) {
            context.startActivity(Intent(context, CampaignActivity::class.java).putExtra(CAMPAIGN_TYPE_KEY, campaignType))
        }
    }
}
