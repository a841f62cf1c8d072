/*
 * Builds PointViewModel from the fetch use case and the user id given to this factory; create
 * throws IllegalArgumentException for any requested class that PointViewModel cannot be assigned
 * to.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointViewModelFactory(
    private val fetchPoint: FetchPoint,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PointViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        return PointViewModel(fetchPoint, userId) as T
    }
}
