/*
 * Repository that calls the network API with the injected app key and the caller's user id, then
 * converts each returned DTO into a domain ListEntryPoint.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPointRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class ListEntryPointRepositoryImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String
) : ListEntryPointRepository {
    /**
     * The outer map transforms the Single's list and the inner map converts each DTO; an API error
     * passes through as an error Single.
     */
    override fun fetchListEntryPoints(userId: String): Single<List<ListEntryPoint>> {
        return buzzBoosterApi.fetchListEntryPoints(
            appKey,
            userId
        ).map { it.map { dto -> dto.toModel() } }
    }
}
