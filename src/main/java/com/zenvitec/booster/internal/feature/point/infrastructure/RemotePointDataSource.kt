/*
 * Calls the booster API for a user's point balance and paged redemption history, sending the
 * injected app key with each request, and converts the response DTOs into domain models.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single
import io.reactivex.Observable

internal class RemotePointDataSource(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchPoint(userId: String): Single<Point> {
        return buzzBoosterApi.fetchPoint(appKey, userId).map { it.toModel() }
    }

    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        // Each item is mapped in turn and collected back with toList, so the list keeps the
        // response order and an empty page gives an empty list.
        return buzzBoosterApi.fetchPointRedemptionHistories(appKey, userId, page)
            .flatMap { histories ->
                Observable.fromIterable(histories)
                    .map { it.toModel() }
                    .toList()
            }
    }
}
