package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point

import io.reactivex.h_2
import vb.a_2

class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String,
) : ViewModel() {
    sealed class ViewState {
        object NoPointViewState : ViewState()

        data class PointLoadedViewState(val point: Point) : ViewState()
    }

    private val disposables: a_2 = a_2()

    /**
     * Starts as NoPointViewState so observers have a value before the first fetch ends.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData(ViewState.NoPointViewState)

    val viewState: LiveData<ViewState>
        get() = _viewState

    init {
        loadViewState()
    }

    fun loadViewState() {
        val pointSource: h_2<Point> =
            fetchPoint(userId)
                .l(sc.a_2.b())
                .h(ub.a_2.a())
        val disposable =
            pointSource
                .j(
                    { point -> _viewState.postValue(ViewState.PointLoadedViewState(point)) },
                    { _viewState.postValue(ViewState.NoPointViewState) },
                    { _viewState.postValue(ViewState.NoPointViewState) },
                )
        disposables.b(disposable)
    }

    override fun onCleared() {
        disposables.d()
        super.onCleared()
    }
}
