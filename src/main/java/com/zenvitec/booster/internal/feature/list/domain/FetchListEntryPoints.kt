/*
 * Use-case object whose invoke operator passes the user id to the repository and returns its
 * Single unchanged.
 */
package com.zenvitec.booster.internal.feature.list.domain

import io.reactivex.Single

internal class FetchListEntryPoints (
    private val listEntryPointRepository: ListEntryPointRepository
) {
    operator fun invoke(userId: String): Single<List<ListEntryPoint>> =
        listEntryPointRepository.fetchListEntryPoints(userId)
}
