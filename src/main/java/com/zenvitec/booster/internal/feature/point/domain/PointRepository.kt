/*
 * Fetches a user's points, a numbered page of redemption history and the point unit, each as a
 * Single.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

interface PointRepository {
    fun fetchPoint(userId: String): Single<Point>

    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>>

    fun fetchPointUnit(userId: String): Single<String>
}
