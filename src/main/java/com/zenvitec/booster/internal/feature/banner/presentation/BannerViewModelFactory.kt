/*
 * Builds BannerViewModel for a ViewModelProvider from the injected banner use case, user id and
 * config use case. Requesting any class that BannerViewModel cannot be assigned to throws
 * IllegalArgumentException.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId

internal class BannerViewModelFactory(
    private val fetchBanners: FetchBanners,
    @UserId private val userId: String,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(BannerViewModel::class.java)) {
            throw IllegalArgumentException()
        }

        // The cast holds because the check above ensures T is BannerViewModel or a supertype of
        // it.
        @Suppress("UNCHECKED_CAST")
        return BannerViewModel(
            fetchBanners = fetchBanners,
            userId = userId,
            fetchBuzzBoosterConfig = fetchBuzzBoosterConfig
        ) as T
    }
}
