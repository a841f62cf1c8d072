package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.l_2
import io.reactivex.u_2

internal class RemoteInAppMessageDataSource(
    private val boosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {

    /**
     * Callers pass only the user id; the injected app key is added here, and each response item
     * goes through toModel.
     */
    fun fetchInAppMessages(userId: String): u_2<List<InAppMessage>> =
        boosterApi.fetchInAppMessages(appKey, userId)
            .i { response ->
                l_2.fromIterable(response)
                    .map { it.toModel() }
                    .toList()
            }
}
