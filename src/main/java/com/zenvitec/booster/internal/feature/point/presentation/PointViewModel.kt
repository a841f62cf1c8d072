/*
 * Loads the point balance for one user and exposes it as LiveData. fetchPoint returns a Maybe: a
 * value becomes PointLoadedViewState, while both an error and an empty completion post
 * NoPointViewState, so the screen sees one no-point state for either case. The load starts in init
 * and can be run again by calling loadViewState, and onCleared disposes pending requests.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String,
) : ViewModel() {
    sealed class ViewState {
        object NoPointViewState : ViewState()

        data class PointLoadedViewState(val point: Point) : ViewState()
    }

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts as NoPointViewState so observers receive a state before the first fetch finishes.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.NoPointViewState)

    val viewState: LiveData<ViewState>
        get() = _viewState

    init {
        loadViewState()
    }

    fun loadViewState() {
        val pointSource: Maybe<Point> =
            fetchPoint(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable =
            pointSource
                .subscribe(
                    { point -> _viewState.postValue(ViewState.PointLoadedViewState(point)) },
                    { _viewState.postValue(ViewState.NoPointViewState) },
                    { _viewState.postValue(ViewState.NoPointViewState) },
                )
        // Held so that onCleared can dispose a fetch still running when the view model is cleared.
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
