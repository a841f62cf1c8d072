/*
 * Implements InAppMessageRepository by handing each fetch straight to the remote data source, with
 * no caching and no other source.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository
import io.reactivex.Single

internal class InAppMessageRepositoryImpl(
    private val remoteInAppMessageDataSource: RemoteInAppMessageDataSource,
) : InAppMessageRepository {
    /**
     * Returns the data source's Single unchanged, so its errors and timing reach the caller as
     * they are.
     */
    override fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        return remoteInAppMessageDataSource.fetchInAppMessages(userId)
    }
}
