/*
 * Fetches a user's rewards from BuzzBoosterApi, sending the injected app key along with the user
 * id. Each emitted response is converted to MyRewards with toModel inside the same Single.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

class MyRewardsServiceImpl(
    private val boosterAPI: BuzzBoosterApi,
    @AppKey private val appKey: String
) : MyRewardsService {
    override fun fetch(userID: String): Single<MyRewards> =
        boosterAPI.fetchMyRewards(userID, appKey).map { it.toModel() }
}
