/*
 * Holds the gifticon screen's state as a LiveData of Loading, Loaded or Error. Both fetch and
 * publish first post Loading, then run a gifticon request zipped with the brand colour theme on
 * the IO scheduler. The combined result becomes Loaded, and a failure from either source becomes
 * Error. Every subscription goes into one shared CompositeDisposable, which is disposed when the
 * ViewModel is cleared.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class GifticonViewModel(
    private val fetchGifticons: FetchGifticons,
    private val publishGifticon: PublishGifticon,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String
) : ViewModel() {
    /**
     * Writable backing state; observers only see the read-only viewState below.
     */
    private val viewStateData = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = viewStateData

    /**
     * Collects the subscriptions from fetch and publish so onCleared can cancel any still pending.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing here stops pending requests from posting states after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Loads the user's gifticons together with the brand colour theme, so Loaded always carries
     * both.
     */
    fun fetch() {
        viewStateData.postValue(
            ViewState.Loading
        )
        // zip emits only after both Singles succeed; if either one fails, the error handler runs
        // once and posts Error.
        disposables.add(
            Single.zip(fetchGifticons(userId), fetchBrandColorTheme()) { gifticons, theme ->
                Pair(gifticons, theme)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewStateData.postValue(
                        ViewState.Loaded(it.first, it.second)
                    )
                }, {
                    viewStateData.postValue(
                        ViewState.Error
                    )
                })
        )
    }

    /**
     * Publishes one gifticon, and the list the publish call returns replaces the one currently
     * shown.
     */
    fun publish(gifticonId: String) {
        viewStateData.postValue(
            ViewState.Loading
        )

        // The theme is fetched again so that Loaded can be built with both of its fields.
        disposables.add(
            Single.zip(
                publishGifticon(userId, gifticonId),
                fetchBrandColorTheme()
            ) { gifticons, theme ->
                Pair(gifticons, theme)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewStateData.postValue(
                        ViewState.Loaded(it.first, it.second)
                    )
                }, {
                    viewStateData.postValue(ViewState.Error)
                })
        )
    }

    /**
     * Sealed, so a when over the state can list all three cases without an else branch.
     */
    sealed class ViewState {
        data class Loaded(val gifticons: List<Gifticon>, val brandColorTheme: BrandColorTheme) : ViewState()
        object Loading : ViewState()
        object Error : ViewState()
    }
}
