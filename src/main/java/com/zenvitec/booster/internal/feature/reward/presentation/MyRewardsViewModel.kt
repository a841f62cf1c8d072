/*
 * Loads the current user's rewards and the booster config at the same time and publishes them to
 * observers as one ViewState through LiveData. loadReward combines the two Singles so a state is
 * produced only when both succeed. The work is subscribed on the IO scheduler and results are
 * delivered on the main thread. Each subscription goes into a CompositeDisposable that onCleared
 * clears, which cancels loads still in flight. A failure in either source posts nothing, so
 * observers keep whatever state they had before.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

internal class MyRewardsViewModel(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    private val userId: String
) : ViewModel() {

    /**
     * Turns plugin config into plain flags, so the view never has to check plugin types itself;
     * externalPointLandingUrl is empty whenever the external point plugin is not Enabled.
     */
    data class ViewState(
        val isPointEnabled: Boolean,
        val isExternalPointEnabled: Boolean,
        val externalPointLandingUrl: String,
        val isGifticonEnabled: Boolean,
        val isCouponEnabled: Boolean,
        val isTicketEnabled: Boolean,
        val myRewards: MyRewards,
        val brandColorTheme: BrandColorTheme
    )

    /**
     * Only this class writes state; observers get the read-only viewState.
     */
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = mutableViewState

    /**
     * Tracks every load started by loadReward so that all of them can be cancelled together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each call starts another independent load, and the load that finishes last sets the state.
     */
    fun loadReward() {
        val rewardsSingle = fetchMyRewards(userId)
        val configSingle = fetchBuzzBoosterConfig()

        // zip emits once, when both sources have emitted; if either one errors, the combiner never
        // runs and the empty error handler receives that error instead.
        val zippedResponse = Single.zip(
            rewardsSingle,
            configSingle,
            BiFunction { myRewards: MyRewards, buzzBoosterConfig: BuzzBoosterConfig -> myRewards to buzzBoosterConfig }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { (rewards, config) ->
                    mutableViewState.postValue(
                        ViewState(
                            isPointEnabled = config.plugins.point,
                            isExternalPointEnabled = config.plugins.externalPoint is ExternalPointPlugin.Enabled,
                            externalPointLandingUrl = (config.plugins.externalPoint as? ExternalPointPlugin.Enabled)?.landingUrl.orEmpty(),
                            isGifticonEnabled = config.plugins.isGifticonEnabled,
                            isCouponEnabled = config.plugins.isCouponEnabled,
                            isTicketEnabled = config.plugins.isTicketEnabled,
                            myRewards = rewards,
                            brandColorTheme = config.brandColorTheme
                        )
                    )
                },
                {
                    // errors are ignored
                }
            )

        // Registering the subscription lets onCleared dispose it if the ViewModel goes away
        // mid-load.
        disposables.add(zippedResponse)
    }

    override fun onCleared() {
        // clear disposes pending loads so no callback posts to a ViewModel that is already
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
