/*
 * Callable use case that delegates the page-state lookup for a campaign id to CampaignRepository
 * and returns its Single unchanged.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import io.reactivex.Single

internal class FetchCampaignPageState(
    private val campaignRepository: CampaignRepository,
) {
    operator fun invoke(campaignId: String): Single<CampaignPageState> = campaignRepository.fetchCampaignPageState(campaignId)
}
