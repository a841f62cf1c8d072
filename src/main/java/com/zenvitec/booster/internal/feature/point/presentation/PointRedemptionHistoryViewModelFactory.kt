/*
 * Builds PointRedemptionHistoryViewModel for a ViewModelProvider, handing it the three fetch use
 * cases and the user id this factory was given. create throws IllegalArgumentException for any
 * requested class that PointRedemptionHistoryViewModel cannot be assigned to, so the cast on the
 * return runs only for a class it can be assigned to.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class PointRedemptionHistoryViewModelFactory(
    private val fetchPointUnit: FetchPointUnit,
    private val fetchPointRedemptionHistories: FetchPointRedemptionHistories,
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(PointRedemptionHistoryViewModel::class.java)) {
            throw IllegalArgumentException()
        }
        // The view model takes the histories use case before the unit one, the reverse of this
        // factory's constructor order.
        return PointRedemptionHistoryViewModel(fetchPointRedemptionHistories, fetchPointUnit, fetchBrandColorTheme, userId) as T
    }
}
