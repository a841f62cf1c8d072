/*
 * Fetches a user's banners from the remote API, sending the injected app key with every request,
 * and turns each returned DTO into a domain Banner with toModel.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class BannerRepositoryImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) : BannerRepository {
    /**
     * The Single succeeds or fails with the API call; an empty response maps to an empty list, and
     * list map keeps the response order.
     */
    override fun fetchBanners(userId: String): Single<List<Banner>> =
        buzzBoosterApi.fetchBanners(appKey, userId)
            .map { bannerDtos ->
                bannerDtos.map { it.toModel() }
            }
}
