/*
 * Fetches list entry points for one user off the main thread and exposes the outcome as a LiveData
 * of view states. loadCampaigns posts Loading, runs the fetch on the io scheduler, and turns the
 * result into Loaded, or into Error with a message resource. Every subscription is kept in a
 * composite so that onCleared can dispose any that are still running.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class ListEntryPointViewModel(
    private val fetchListEntryPoints: FetchListEntryPoints,
    private val userId: String
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val stateLiveData = MutableLiveData<CampaignViewState>()
    val viewState: LiveData<CampaignViewState> = stateLiveData

    fun loadCampaigns() {
        // postValue works from any thread and delivers the value later on the main thread.
        stateLiveData.postValue(CampaignViewState.Loading)
        val disposable = fetchListEntryPoints(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { listEntryPoints ->
                    val state = if (listEntryPoints.isEmpty()) {
                        CampaignViewState.Error(R.string.bst_empty_campaign_message)
                    } else {
                        CampaignViewState.Loaded(listEntryPoints)
                    }
                    stateLiveData.postValue(state)
                },
                {
                    stateLiveData.postValue(CampaignViewState.Error(R.string.bst_fail_to_load_campaigns))
                }
            )
        // Repeated calls add new subscriptions without cancelling earlier ones, so overlapping
        // fetches can each post a state.
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    sealed class CampaignViewState {
        data class Loaded(val listEntryPoints: List<ListEntryPoint> = emptyList()) : CampaignViewState()
        data class Error(val messageResId: Int) : CampaignViewState()
        object Loading : CampaignViewState()
    }
}
