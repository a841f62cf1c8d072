/*
 * Supplies a BannerRepository that makes no request and ignores the user id: fetchBanners emits
 * the same two hard-coded banners. Both banners share campaign id and texts and have empty
 * deeplink and destination. They differ only in image URL and background color.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository
import io.reactivex.Single

internal class BannerRepositoryStub : BannerRepository {
    override fun fetchBanners(userId: String): Single<List<Banner>> {
        // Single.just emits the prebuilt list at once on subscribe and never errors. With two
        // entries, the adapter's list size is above one, so it reports Int.MAX_VALUE items and
        // loops. Background colors are #RRGGBB strings because the adapter passes them to
        // Color.parseColor.
        return Single.just(
            listOf(
                Banner(
                    campaignId = "campaignId",
                    deeplink = "",
                    destination = "",
                    subText = "subText",
                    titleFirstText = "titleFirstText",
                    titleSecondText = "titleSecondText",
                    imageUrl = "https://assets-staging.example/partner/6209/image/kisspng-hot-chocolate-chocolate-bar-chocolate-cake-clip-ar-coffe-cup-5abcbaccee6579.3346999815223180289765.png",
                    backgroundColor = "#7BD4F1"
                ),
                Banner(
                    campaignId = "campaignId",
                    deeplink = "",
                    destination = "",
                    subText = "subText",
                    titleFirstText = "titleFirstText",
                    titleSecondText = "titleSecondText",
                    imageUrl = "https://assets-staging.example/partner/6211/image/go awawy my soul.jpg",
                    backgroundColor = "#FEF9C3"
                ),
            )
        )
    }
}
