/*
 * Fetches a user's point unit from the repository and turns any error into Point's default unit,
 * so callers get a success value instead of the error.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

class FetchPointUnit(
    private val pointRepository: PointRepository
) {
    operator fun invoke(userId: String): Single<String> {
        return pointRepository.fetchPointUnit(userId)
            .onErrorReturn { fallbackUnit(it) }
    }

    private fun fallbackUnit(error: Throwable): String {
        return Point.DEFAULT_POINT_UNIT
    }
}
