/*
 * Runs a referral-code screen and publishes one ViewState at a time, starting with Loading and
 * moving to Idle, Verified, Authorized or Error. loadInitialState fetches only the brand colour
 * theme. verify and authorize first reject an empty code, then look up the user's referral
 * campaign for the right URL, send the code, and pair that reply with a fresh theme fetch. Any
 * failed request ends in the same retry-hint Error, while a rejection from the server carries its
 * own message.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

internal class ReferralViewModel(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    private val userId: String,
) : ViewModel() {
    /**
     * Holds every in-flight subscription so onCleared can cancel them together; a result that
     * arrives after disposal is dropped instead of posted.
     */
    private val disposables = CompositeDisposable()

    /**
     * Only this class writes states; observers get the read-only viewState. postValue is used
     * throughout, so if two states are posted before the main thread runs, observers receive only
     * the later one.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun loadInitialState() {
        mutableViewState.postValue(ViewState.Loading)

        val disposable = fetchBrandColorTheme()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ brandColorTheme ->
                mutableViewState.postValue(ViewState.Idle(brandColorTheme))
            }, {
                mutableViewState.postValue(
                    ViewState.Error(
                        messageStringRes = R.string.bst_retry_suggestion_message,
                    )
                )
            })
        disposables.add(disposable)
    }

    /**
     * Emits the referral section of the user's Referral campaign. The cast assumes the campaign
     * details are of the Referral type; if not, the ClassCastException thrown inside map becomes
     * an error, and callers show the retry message.
     */
    private fun fetchReferral() =
        fetchCampaign(userId, CampaignType.Referral)
            .subscribeOn(Schedulers.io())
            .map {
                (it.details.type as com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType.Referral)
                    .component.campaignReferral.referral
            }

    /**
     * Posts the enter-a-code prompt and returns false only for an empty string; a code of just
     * spaces, such as "  ", is not empty and passes.
     */
    private fun validateCode(code: String): Boolean {
        return when {
            code.isEmpty() -> {
                mutableViewState.postValue(
                    ViewState.Error(messageStringRes = R.string.bst_referral_input_code_text)
                )
                false
            }
            else -> true
        }
    }

    fun verify(code: String) {
        if (!validateCode(code)) return

        mutableViewState.postValue(ViewState.Loading)

        // The referral lookup must finish before verifyReferral can use its verificationUrl, so
        // the two are chained with flatMap. The theme fetch is zipped alongside so the Verified
        // state can carry the theme. If either side fails, the error branch runs.
        val disposable = Singles.zip(fetchReferral().flatMap { referral ->
            verifyReferral(code, referral.verificationUrl, userId)
        }, fetchBrandColorTheme()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ (result, brandColorTheme) ->
                if (result.verified) {
                    mutableViewState.postValue(ViewState.Verified(brandColorTheme))
                } else {
                    // A rejected code shows the server's message text rather than a string
                    // resource.
                    mutableViewState.postValue(ViewState.Error(message = result.message))
                }
            }, {
                mutableViewState.postValue(
                    ViewState.Error(
                        messageStringRes = R.string.bst_retry_suggestion_message,
                    )
                )
            })
        disposables.add(disposable)
    }

    fun authorize(code: String) {
        if (!validateCode(code)) return

        mutableViewState.postValue(ViewState.Loading)

        val disposable = Singles.zip(fetchReferral().flatMap { referral ->
            authorizeReferral(
                code = code,
                url = referral.authorizationUrl,
                userId = userId
            )
        }, fetchBrandColorTheme())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ (result, brandColorTheme) ->
                if (result.authorized) {
                    mutableViewState.postValue(ViewState.Authorized(brandColorTheme, result.rewardMessage!!))
                } else {
                    mutableViewState.postValue(ViewState.Error(message = result.errorMessage))
                }
            }, {
                mutableViewState.postValue(
                    ViewState.Error(
                        messageStringRes = R.string.bst_retry_suggestion_message,
                    )
                )
            })
        disposables.add(disposable)
    }

    sealed class ViewState {
        object Loading: ViewState()
        data class Idle(val brandColorTheme: BrandColorTheme): ViewState()
        data class Verified(val brandColorTheme: BrandColorTheme): ViewState()
        data class Authorized(
            val brandColorTheme: BrandColorTheme,
            val campaignRewardMessage: CampaignRewardMessage,
        ): ViewState()
        /**
         * This class fills message for server replies and messageStringRes for local prompts and
         * the retry hint, never both in one state.
         */
        data class Error(val message: String? = null, @StringRes val messageStringRes: Int? = null): ViewState()
    }
}
