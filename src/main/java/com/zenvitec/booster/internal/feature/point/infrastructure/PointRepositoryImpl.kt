/*
 * Serves point data from the remote source and keeps the point unit in memory, filled only by a
 * successful fetchPoint. History requests pass straight through with no caching.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository
import io.reactivex.Single

internal class PointRepositoryImpl(
    private val remotePointDataSource: RemotePointDataSource,
) : PointRepository {
    // Unit of the last fetched point, reused by fetchPointUnit
    private var cachedPointUnit: String? = null

    override fun fetchPoint(userId: String): Single<Point> {
        return remotePointDataSource.fetchPoint(userId)
            .doOnSuccess {
                cachedPointUnit = it.unit
            }
    }

    override fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return remotePointDataSource.fetchPointRedemptionHistories(userId, page)
    }

    override fun fetchPointUnit(userId: String): Single<String> {
        // Before any fetch succeeds, this falls back to fetchPoint, whose success also fills the
        // cache for later calls.
        return cachedPointUnit?.let {
            Single.just(it)
        } ?: fetchPoint(userId).map { point ->
            point.unit
        }
    }
}
