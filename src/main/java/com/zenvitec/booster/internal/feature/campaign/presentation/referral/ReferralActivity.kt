/*
 * Runs a two-step referral flow: the user enters a code, verifies it, then authorizes it, and the
 * screen mirrors state from ReferralViewModel. onCreate injects the factory from the BuzzBooster
 * referral component, builds the binding and ViewModel, wires views and the state observer, and
 * only then requests the initial state. Each distinct state hides the progress bar and is rendered
 * by restyling the two buttons and the code field and swapping their click listeners. In the
 * Authorized state a reward dialog is shown, and the activity finishes once that dialog leaves the
 * window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityReferralBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignRewardMessageDialog
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralViewModel.ViewState
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.util.distinctUntilChanged

import javax.inject.Inject

@ReferralScope
class ReferralActivity : DestroyableAppCompatActivity(), CampaignRewardMessageDialog.CampaignRewardMessageDialogListener {
    @Inject
    internal lateinit var viewModelFactory: ReferralViewModelFactory

    private lateinit var binding: BstActivityReferralBinding
    private lateinit var viewModel: ReferralViewModel

    private lateinit var rewardMessageDialog: CampaignRewardMessageDialog

    override fun getBuzzBoosterActivityTag(): BuzzBoosterActivityTag =
        BuzzBoosterActivityTag.REFERRAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no referral component nothing is injected, and reading the lateinit
        // viewModelFactory later would throw, so the screen closes before any view is built.
        if (!injectDependencies()) {
            finish()
            return
        }

        binding = BstActivityReferralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory).get(ReferralViewModel::class.java)

        setupViews()
        observeViewModel()

        // Requested only after binding and the observer exist, because rendering any state touches
        // binding views.
        viewModel.loadInitialState()
        UserEventTracker.track(UserEventType.PAGE_VISIT, mapOf(UserEventValueKey.PAGE_NAME to "referral"))
    }

    // region RewardMessageDialog
    override fun onCampaignRewardMessageDialogDetachedFromWindow() {
        // The reward dialog is the last step of the flow, so closing it also closes the screen.
        finish()
    }
    // endregion

    // region Lifecycle
    private fun injectDependencies(): Boolean {
        // The safe call makes injection a no-op when the component is null, and the return value
        // reports whether it was present.
        BuzzBooster.referralComponent?.inject(this)
        return BuzzBooster.referralComponent != null
    }

    private fun setupViews() {
        binding.toolbar.apply {
            setTitle(R.string.bst_referral_title)
            setIconOnClickListener { finish() }
        }

        binding.guideMessageTextView.setText(R.string.bst_referral_code_guide_message)

        binding.referralCodeEditText.setHint(R.string.bst_referral_input_code_text)

        // Created once here and reused by showAuthorized, so the listener is attached a single
        // time.
        rewardMessageDialog = CampaignRewardMessageDialog(this).apply {
            listener = this@ReferralActivity
        }
    }

    private fun observeViewModel() {
        // Equal consecutive states are dropped, so a repeated state does not restyle views or
        // re-show the dialog.
        viewModel.viewState
            .distinctUntilChanged()
            .observe(
                this,
                {
                    // Hidden before every render; only the Loading branch turns it back on, so any
                    // other state leaves it hidden.
                    hideProgressBar()
                    renderState(it)
                },
            )
    }

    private fun renderState(viewState: ViewState) {
        when (viewState) {
            is ViewState.Idle -> {
                showIdle(viewState)
            }
            is ViewState.Verified -> {
                showVerified(viewState)
            }
            is ViewState.Authorized -> {
                showAuthorized(viewState)
            }
            is ViewState.Loading -> {
                showLoading()
            }
            is ViewState.Error -> {
                showError(viewState)
            }
        }
    }

    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }
    // endregion

    // region Idle
    private fun showIdle(viewState: ViewState.Idle) {
        val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
        val textOverlayColor = ContextCompat.getColor(this, R.color.bst_text_overlay)
        val backgroundModerate = ContextCompat.getColor(this, R.color.bst_background_moderate)
        val textSupportiveColor = ContextCompat.getColor(this, R.color.bst_text_supportive)

        binding.verificationButton.setTextColor(textOverlayColor)
        binding.verificationButton.setBackgroundColor(primaryColor)
        binding.verificationButton.setText(R.string.bst_referral_verify)
        // In Idle only verification is active: the complete button below loses its listener and
        // gets the muted colours.
        binding.verificationButton.setOnClickListener(::onVerifyClick)

        binding.completeButton.setTextColor(textSupportiveColor)
        binding.completeButton.setBackgroundColor(backgroundModerate)
        binding.completeButton.setOnClickListener(null)

        // Makes the field editable again, undoing the TYPE_NULL lock applied in the Verified
        // state.
        binding.referralCodeEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun onVerifyClick(view: View?) {
        // The raw text, including an empty string, goes to verify unchanged; no checks are done
        // here.
        val referralCode = binding.referralCodeEditText.text.toString()
        viewModel.verify(referralCode)
        hideKeyboard(this)
        UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRM_BUTTON_CLICK)
    }
    // endregion

    // region Verified
    private fun showVerified(viewState: ViewState.Verified) {
        val primaryColor = viewState.brandColorTheme.getPrimaryColor(this)
        val secondaryVariantColor = viewState.brandColorTheme.getSecondaryVariantColor(this)
        val textOverlayColor = ContextCompat.getColor(this, R.color.bst_text_overlay)

        binding.verificationButton.setTextColor(primaryColor)
        binding.verificationButton.setBackgroundColor(secondaryVariantColor)
        binding.verificationButton.setText(R.string.bst_referral_verify_success)
        // Clearing the listener stops a second verification of a code that is already verified.
        binding.verificationButton.setOnClickListener(null)

        binding.completeButton.setTextColor(textOverlayColor)
        binding.completeButton.setBackgroundColor(primaryColor)
        // Set explicitly because onAuthorizeClick and showError toggle clickability on this same
        // button.
        binding.completeButton.isClickable = true
        binding.completeButton.setOnClickListener(::onAuthorizeClick)

        // TYPE_NULL blocks keyboard input, so the code sent to authorize is the same text that was
        // verified.
        binding.referralCodeEditText.inputType = InputType.TYPE_NULL
        UserEventTracker.track(UserEventType.REFERRAL_CODE_CONFIRMED)
    }

    private fun onAuthorizeClick(view: View?) {
        val referralCode = binding.referralCodeEditText.text.toString()
        // Blocks repeated taps while authorization is in progress; showError makes it clickable
        // again.
        binding.completeButton.isClickable = false
        viewModel.authorize(referralCode)
        UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZE_BUTTON_CLICK)
    }
    // endregion

    // region Authorized
    private fun showAuthorized(viewState: ViewState.Authorized) {
        // The dialog uses the brand primary colour; its detach callback then finishes the
        // activity.
        rewardMessageDialog.showWithContent(viewState.campaignRewardMessage, viewState.brandColorTheme.getPrimaryColor(this))
        UserEventTracker.track(UserEventType.REFERRAL_CODE_AUTHORIZED)
    }
    // endregion

    // region Error
    private fun showError(viewState: ViewState.Error) {
        // Either message, both, or neither may be shown; with both null no toast appears and only
        // the button is re-enabled.
        CustomToast(binding.root).apply {
            viewState.message?.also { show(it) }
            viewState.messageStringRes?.also { show(it) }
        }

        binding.completeButton.isClickable = true
    }
    // endregion

    private fun hideKeyboard(context: Context) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token, so the keyboard is hidden for whichever field has
        // focus in this window.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent {
            return Intent(context, ReferralActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
