/*
 * Creates MyRewardsViewModel for ViewModelProvider and passes it the config and reward use cases
 * and the user id, all of which are injected into this user-scoped factory.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
internal class MyRewardsViewModelFactory(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val fetchMyRewards: FetchMyRewards,
    @UserId private val userId: String
) : ViewModelProvider.Factory {

    /**
     * isAssignableFrom also accepts supertypes, so a request for ViewModel::class.java gets a
     * MyRewardsViewModel too; any unrelated class throws an IllegalArgumentException with no
     * message.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MyRewardsViewModel::class.java)) {
            return MyRewardsViewModel(
                fetchBuzzBoosterConfig, fetchMyRewards, userId
            ) as T
        } else {
            throw IllegalArgumentException()
        }
    }
}
