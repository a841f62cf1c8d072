/*
 * Fetches a user's in-app messages from the booster API, sending the injected app key with each
 * call, and converts every response item into a domain InAppMessage.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Observable
import io.reactivex.Single

internal class RemoteInAppMessageDataSource(
    private val boosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {

    /**
     * The API's item list is streamed item by item, mapped with toModel and collected back into
     * one list in the same order. An empty response gives an empty list, and an API error skips
     * the mapping.
     */
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> =
        boosterApi.fetchInAppMessages(appKey, userId)
            .flatMap { response ->
                Observable.fromIterable(response)
                    .map { it.toModel() }
                    .toList()
            }
}
