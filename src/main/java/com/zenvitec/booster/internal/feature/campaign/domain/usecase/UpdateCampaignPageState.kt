/*
 * Callable use case that passes a complete CampaignPageState to CampaignRepository to be stored,
 * returning nothing to the caller.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository

internal class UpdateCampaignPageState(
    private val campaignRepository: CampaignRepository,
) {
    operator fun invoke(campaignPageState: CampaignPageState) {
        campaignRepository.updateCampaignPageState(campaignPageState)
    }
}
