/*
 * Backs GifticonRepository with BuzzBoosterApi calls, adding the injected app key to every request
 * and turning each remote DTO into a Gifticon through toModel.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure

import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon
import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonRepository
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.dto.PublishGifticonRequestDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class GifticonRepositoryImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String
) : GifticonRepository {
    /**
     * Maps element by element, so the order and size of the server's list are kept; a failed
     * request passes through as the Single's error.
     */
    override fun fetchGifticons(userId: String): Single<List<Gifticon>> =
        buzzBoosterApi.fetchGifticons(userId, appKey).map { it.map { dto -> dto.toModel() } }

    /**
     * The gifticon id travels inside a request body object, while the user id and app key go as
     * separate arguments; the answer is mapped the same way as a fetch.
     */
    override fun publishGifticon(userId: String, gifticonId: String): Single<List<Gifticon>> =
        buzzBoosterApi.publishGifticon(userId, appKey, PublishGifticonRequestDto(gifticonId))
            .map { it.map { dto -> dto.toModel() } }
}
