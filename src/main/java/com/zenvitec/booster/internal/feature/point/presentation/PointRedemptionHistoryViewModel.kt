/*
 * Keeps a paged list of point redemption history rows for one user and exposes it as LiveData.
 * Each load fetches the point unit, one page of histories and the brand color theme together,
 * appends the new rows to an accumulated list, and advances the page counter. The screen calls
 * handleLastVisibleItem as it scrolls, and the Loading state also acts as a guard so that only one
 * page is in flight. The first page is requested when the view model is created, and onCleared
 * disposes any pending request.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PointRedemptionHistoryViewModel(
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchPointUnit: FetchPointUnit,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val userId: String,
) : ViewModel() {
    companion object {
        // Number of items before the end of the list at which the next page is loaded.
        const val SPARE_COUNT = 5
    }

    /**
     * Pairs each history entry with the unit string fetched alongside its page, so every row of
     * one page carries the same unit.
     */
    data class PointRedemptionHistoryItemViewState(val pointRedemptionHistory: PointRedemptionHistory, val pointUnit: String)

    sealed class ViewState {
        object Loading : ViewState()

        data class Loaded(
            val items: List<PointRedemptionHistoryItemViewState> = emptyList(),
            val brandColorTheme: BrandColorTheme,
        ) : ViewState()

        object Error : ViewState()
    }

    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()

    val viewState: LiveData<ViewState>
        get() = _viewState

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Rows from every page loaded so far, in load order; this list is only appended to, on the
     * main thread.
     */
    private val items: MutableList<PointRedemptionHistoryItemViewState> = mutableListOf()

    /**
     * Index of the next page to request, starting at 0; it advances only after a page succeeds, so
     * a failed page is requested again on the next load.
     */
    var currentPage: Int = 0

    init {
        loadViewState()
    }

    fun handleLastVisibleItem(lastVisibleItemPosition: Int) {
        // Fires once a row at most SPARE_COUNT from the end is visible, and no page is loading. For
        // example, with 20 items, position 15 or any later one triggers a load.
        if (_viewState.value !is ViewState.Loading && lastVisibleItemPosition >= items.size - SPARE_COUNT) {
            // With no rows yet the threshold is negative (0 - 5 = -5), so any report triggers a
            // load; after Error the state is no longer Loading, so scrolling retries the same
            // page.
            loadViewState()
        }
    }

    fun loadViewState() {
        // Loading is set before every page, not just the first, at once so that later scroll
        // reports see it.
        _viewState.value = ViewState.Loading

        // Each source subscribes on the io scheduler, so zip runs the three fetches in parallel
        // rather than one after another.
        val pointUnitSource: Single<String> =
            fetchPointUnit(userId)
                .subscribeOn(Schedulers.io())
        val pointRedemptionHistoriesSource: Single<List<PointRedemptionHistory>> =
            fetchPointRedemptionHistories(userId, currentPage)
                .subscribeOn(Schedulers.io())
        val brandColorThemeSource: Single<BrandColorTheme> =
            fetchBrandColorTheme()
                .subscribeOn(Schedulers.io())

        // zip emits only once all three succeed; the first error from any of them goes to the
        // error handler and sets Error, leaving items and currentPage unchanged. The order of the
        // packed list fixes the indexes read back below: 0 is the unit, 1 the histories and 2 the
        // theme.
        val disposable =
            Single.zip(
                pointUnitSource,
                pointRedemptionHistoriesSource,
                brandColorThemeSource,
                { pointUnit: String, pointRedemptionHistories: List<PointRedemptionHistory>, brandColorTheme: BrandColorTheme ->
                    listOf<Any>(pointUnit, pointRedemptionHistories, brandColorTheme)
                },
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list ->
                        val pointUnit = list[0] as String
                        val pointRedemptionHistories = list[1] as List<PointRedemptionHistory>
                        val brandColorTheme = list[2] as BrandColorTheme

                        items.addAll(pointRedemptionHistories.map { PointRedemptionHistoryItemViewState(it, pointUnit) })

                        _viewState.postValue(ViewState.Loaded(items, brandColorTheme))

                        // Incremented after the rows are added, so the next load asks for the
                        // following page.
                        currentPage = currentPage + 1
                    },
                    { _viewState.postValue(ViewState.Error) },
                )

        // Held so that onCleared can dispose the request if the view model is cleared before it
        // finishes.
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
