/*
 * Supplies CampaignViewModel instances to ViewModelProvider, passing the dependencies and the user
 * id it was built with into each new ViewModel. create returns a ViewModel only for classes that
 * CampaignViewModel can be assigned to and rejects every other class.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope

@UserScope
@Suppress("UNCHECKED_CAST")
internal class CampaignViewModelFactory(
    private val fetchCampaign: FetchCampaign,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val campaignActionService: CampaignActionService,
    @UserId private val userId: String,
    private val updateCampaignPageState: UpdateCampaignPageState,
    private val fetchCampaignPageState: FetchCampaignPageState,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts CampaignViewModel itself or any of its supertypes, such as
        // ViewModel, which is what makes the unchecked cast to T hold.
        return if (modelClass.isAssignableFrom(CampaignViewModel::class.java)) {
            CampaignViewModel(
                fetchCampaign,
                fetchBuzzBoosterConfig,
                campaignActionService,
                userId,
                updateCampaignPageState,
                fetchCampaignPageState,
            ) as T
        } else {
            // This is thrown without a message for any other requested class.
            throw IllegalArgumentException()
        }
    }
}
