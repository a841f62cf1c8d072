/*
 * A use case that forwards a user id to GifticonRepository.fetchGifticons, adding nothing.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

class FetchGifticons(
    private val gifticonRepository: GifticonRepository
) {
    operator fun invoke(userId: String): Single<List<Gifticon>> =
        gifticonRepository.fetchGifticons(userId)
}
