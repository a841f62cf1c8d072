/*
 * Loads the user's banners together with the booster config as soon as it is created and exposes
 * the result as a Loading, Loaded or Error view state. The two requests are zipped on the IO
 * scheduler, so Loaded needs both. A failed config falls back to the default, while a failed
 * banner fetch yields Error. Subscriptions are collected and disposed in onCleared. The model also
 * relays the index of the banner on screen.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BannerFragmentListener
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class BannerViewModel(
    private val fetchBanners: FetchBanners,
    private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val _viewState: MutableLiveData<BannerViewState> = MutableLiveData()
    val viewState: LiveData<BannerViewState>
        get() = _viewState
    /**
     * Starts at 0, so observers get a first index before any swipe is reported.
     */
    private val _currentShownBannerPosition = MutableLiveData(0)
    val currentShownBannerPosition: LiveData<Int>
        get() = _currentShownBannerPosition

    var listener: BannerFragmentListener? = null

    init {
        loadBanners()
    }

    /**
     * Ignores the error, so any config failure becomes the default config, including its
     * auto-swipe interval.
     */
    private fun defaultConfigOnError(error: Throwable) = BuzzBoosterConfig.default

    /**
     * Public so the view can retry. Each call sets Loading at once (main thread), then posts Loaded or Error.
     */
    fun loadBanners() {
        // setValue needs the main thread. Results arrive on an IO thread, hence postValue below.
        _viewState.value = BannerViewState.Loading
        // zip emits only when both sources succeed. Config errors are already replaced, so only a
        // fetchBanners error reaches the error callback. Each call adds one more subscription to
        // the same composite.
        disposables.add(
            Single.zip(
                fetchBanners.invoke(userId),
                fetchBuzzBoosterConfig.invoke().onErrorReturn(::defaultConfigOnError),
                { banners: List<Banner>, config: BuzzBoosterConfig -> banners to config },
            )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { (banners, config) ->
                        _viewState.postValue(
                            BannerViewState.Loaded(
                                banners = banners,
                                autoSwipeIntervalMillis = config.autoSwipeIntervalMillis
                            )
                        )
                    },
                    { error ->
                        BuzzLog.d("BuzzBoosterBanner", error)
                        // Carries a string resource id, not text; the view resolves the message.
                        _viewState.postValue(
                            BannerViewState.Error(R.string.bst_fail_to_load_banners)
                        )
                    }
                )
        )
    }

    fun onBannerShown(i: Int) {
        // postValue allows calls from any thread; several posts before the main thread runs
        // deliver only the last value.
        _currentShownBannerPosition.postValue(i)
    }

    override fun onCleared() {
        // Disposing cancels pending requests, so none posts after the model is cleared.
        disposables.dispose()
        super.onCleared()
    }

    sealed class BannerViewState {
        object Loading : BannerViewState()
        /**
         * Pairs the banners with the config's auto-swipe interval.
         */
        data class Loaded(val banners: List<Banner> = emptyList(), val autoSwipeIntervalMillis: Long) : BannerViewState()
        data class Error(val messageResId: Int) : BannerViewState()
    }
}
