package com.zenvitec.booster.internal.feature.banner.domain.usecase

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import io.reactivex.u_2

internal class FetchBanners(
    private val bannerRepository: BannerRepository,
) {
    /**
     * Not declared `operator`, so callers must write `.invoke(userId)` rather than call the
     * instance directly.
     */
    fun invoke(
        userId: String,
    ): u_2<List<Banner>> {
        return bannerRepository.fetchBanners(userId)
    }
}
