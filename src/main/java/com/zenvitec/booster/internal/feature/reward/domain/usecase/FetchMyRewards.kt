/*
 * Exposes reward fetching as a callable use case. It passes the user id straight to
 * MyRewardsService and returns that Single unchanged.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase

import com.zenvitec.booster.internal.feature.reward.domain.model.MyRewards
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import io.reactivex.Single

class FetchMyRewards(
    private val myRewardsService: MyRewardsService
) {
    operator fun invoke(userID: String): Single<MyRewards> = myRewardsService.fetch(userID)
}
