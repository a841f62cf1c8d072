/*
 * Loads a user's in-app messages by passing the call straight to the repository.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import io.reactivex.Single

class FetchInAppMessages(
    private val inAppMessageRepository: InAppMessageRepository
) {
    operator fun invoke(userId: String): Single<List<InAppMessage>> =
        inAppMessageRepository.fetchInAppMessages(userId)
}
