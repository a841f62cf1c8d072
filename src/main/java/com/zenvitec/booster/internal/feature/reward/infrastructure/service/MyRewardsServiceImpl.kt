package com.zenvitec.booster.internal.feature.reward.infrastructure.service

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.u_2

class MyRewardsServiceImpl(
    private val boosterAPI: BuzzBoosterApi,
    @AppKey private val appKey: String
) : MyRewardsService {
    /**
     * The injected app key goes with every call, so callers supply only the user id.
     */
    override fun fetch(userID: String): u_2<MyRewards> =
        boosterAPI.fetchMyRewards(userID, appKey).k { it.toModel() }
}
