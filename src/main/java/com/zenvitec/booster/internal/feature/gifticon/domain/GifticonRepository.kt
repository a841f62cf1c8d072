/*
 * The contract the gifticon use cases call; both methods key on a user id and answer the user's
 * whole list.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain

import io.reactivex.Single

interface GifticonRepository {
    fun fetchGifticons(userId: String): Single<List<Gifticon>>

    /** Publishes one gifticon and answers the user's list as it stands afterwards. */
    fun publishGifticon(userId: String, gifticonId: String): Single<List<Gifticon>>
}
