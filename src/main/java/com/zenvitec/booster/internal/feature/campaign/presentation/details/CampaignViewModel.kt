/*
 * Loads one campaign together with the config and the stored page state, and exposes the result as
 * a single ViewState stream for a details screen. Either loadCampaign overload first posts a
 * loading state. It then zips the three fetches off the main thread and posts one state, holding
 * either the campaign/config pair or an error flag. actionCampaign needs that loaded state and
 * userEnteredPage needs campaignId, so a load has to succeed first. Every subscription goes into
 * one CompositeDisposable, which is cleared together with the ViewModel.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class CampaignViewModel(
    private val fetchCampaign: FetchCampaign,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val campaignActionService: CampaignActionService,
    private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModel() {

    /**
     * Each post replaces the whole state, so any field left out falls back to its default; loading
     * and error states carry no pair and report wasEnteredPage as true.
     */
    data class ViewState(
        val campaignConfigPair: Pair<Campaign, BuzzBoosterConfig>? = null,
        val error: Boolean = false,
        val loading: Boolean = false,
        val wasEnteredPage: Boolean = true,
    )

    private val compositeDisposable = CompositeDisposable()

    private val viewStateLiveData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = viewStateLiveData

    /**
     * loadCampaign(String) sets this at once, but loadCampaign(CampaignType) sets it only after
     * its fetch succeeds; userEnteredPage passes whatever value it holds at that moment.
     */
    var campaignId: String = ""
    var visitedCampaignId: String? = null // To keep track of the last visited campaign ID

    fun loadCampaign(campaignType: CampaignType) {
        viewStateLiveData.postValue(
            ViewState(
                loading = true,
            ),
        )
        // The page state below is read under the fetched campaign's own id (one fetch, cached).
        // campaignId is taken from the fetched campaign only on success, for userEnteredPage.
        val campaignSingle = fetchCampaign(userId, campaignType).cache()
        val configSingle = fetchBuzzBoosterConfig()
            .subscribeOn(Schedulers.io())
        // This is built on the cached campaignSingle, so zip reuses one campaign fetch instead of
        // running it twice, and the page state waits for that campaign's id.
        val statePageSingle = campaignSingle.flatMap { fetchCampaignPageState(it.id) }
            .subscribeOn(Schedulers.io())
        // zip emits only when all three sources succeed, and the first error from any of them goes
        // to the error handler; the untyped list is why each element is cast back in the success
        // handler.
        val disposable = Single.zip(campaignSingle, configSingle, statePageSingle) { campaign, config, state ->
            listOf(campaign, config, state)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (campaign, config, state) ->
                campaignId = (campaign as Campaign).id
                viewStateLiveData.postValue(
                    ViewState(
                        campaignConfigPair = Pair(campaign, config as BuzzBoosterConfig),
                        wasEnteredPage = (state as CampaignPageState).isUserEntered,
                    ),
                )
            }, { error ->
                BuzzLog.d("CampaignViewModel", "loadCampaign error", error)
                viewStateLiveData.postValue(
                    ViewState(
                        error = true,
                    ),
                )
            })
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // This disposes pending loads and participations, so no callback posts a state after the
        // ViewModel is gone; clear leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun trackVisitEvent(campaign: Campaign) {
        // Only a repeat of the last tracked id is skipped: visiting A, A, B, A sends three events.
        if (visitedCampaignId == campaign.id) {
            return
        }
        visitedCampaignId = campaign.id
        val valueMap = mapOf(
            UserEventValueKey.PAGE_NAME to campaign.details.type.name,
        )
        UserEventTracker.track(UserEventType.PAGE_VISIT, valueMap)
    }

    fun actionCampaign(url: String) {
        // This reads the current LiveData value, so it does nothing while loading, after an error
        // or before the first load; a value still pending from postValue is not seen yet.
        val (campaign, config) = viewState.value?.campaignConfigPair ?: return
        val disposable = campaignActionService.participate(url, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This keeps the loaded campaign and config but swaps in the details returned by
                // participate; wasEnteredPage falls back to true in the new state.
                val newCampaign = campaign.copy(details = it)
                viewStateLiveData.postValue(
                    ViewState(
                        campaignConfigPair = Pair(newCampaign, config),
                    ),
                )
            }, {
                // On failure the pair is dropped, so later actionCampaign calls return early until
                // a load succeeds again.
                viewStateLiveData.postValue(ViewState(error = true))
            })
        compositeDisposable.add(disposable)
    }

    fun userEnteredPage() {
        updateCampaignPageState(
            CampaignPageState(
                campaignId = campaignId,
                isUserEntered = true,
            ),
        )
    }

    /**
     * Unlike the type-based overload, this sets campaignId before fetching, so it holds this id
     * even if the load fails; the page state is read under this same id.
     */
    fun loadCampaign(campaignId: String) {
        this.campaignId = campaignId
        viewStateLiveData.postValue(
            ViewState(
                loading = true,
            ),
        )
        val campaignSingle = fetchCampaign(campaignId, userId)
        val configSingle = fetchBuzzBoosterConfig()
            .subscribeOn(Schedulers.io())
        val statePageSingle = fetchCampaignPageState(campaignId)
            .subscribeOn(Schedulers.io())
        val disposable = Single.zip(campaignSingle, configSingle, statePageSingle) { campaign, config, state ->
            listOf(campaign, config, state)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (campaign, config, state) ->
                viewStateLiveData.postValue(
                    ViewState(
                        campaignConfigPair = Pair(campaign as Campaign, config as BuzzBoosterConfig),
                        wasEnteredPage = (state as CampaignPageState).isUserEntered,
                    ),
                )
            }, { error ->
                BuzzLog.d("CampaignViewModel", "loadCampaign error", error)
                viewStateLiveData.postValue(
                    ViewState(
                        error = true,
                    ),
                )
            })
        compositeDisposable.add(disposable)
    }
}
