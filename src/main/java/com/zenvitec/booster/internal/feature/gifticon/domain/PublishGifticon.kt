/*
 * A use case that passes the user id and gifticon id unchanged to
 * GifticonRepository.publishGifticon and returns its list.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

class PublishGifticon(
    private val gifticonRepository: GifticonRepository
) {
    operator fun invoke(userId: String, gifticonId: String): Single<List<Gifticon>> =
        gifticonRepository.publishGifticon(userId, gifticonId)
}
