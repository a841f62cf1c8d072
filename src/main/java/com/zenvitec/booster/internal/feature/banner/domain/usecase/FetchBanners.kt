/*
 * Use case that passes a user id straight to the banner repository and returns its Single
 * unchanged, with no filtering, caching or threading of its own.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import io.reactivex.Single

internal class FetchBanners(
    private val bannerRepository: BannerRepository,
) {
    fun invoke(
        userId: String,
    ): Single<List<Banner>> {
        return bannerRepository.fetchBanners(userId)
    }
}
