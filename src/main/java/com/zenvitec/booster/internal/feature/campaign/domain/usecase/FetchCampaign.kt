/*
 * Wraps CampaignRepository as a user-scoped use case with two invoke overloads, one looking a
 * campaign up by id and one by CampaignType.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.user.di.UserScope
import io.reactivex.Single

@UserScope
internal class FetchCampaign(
    private val campaignRepository: CampaignRepository,
) {
    /**
     * Takes campaignId first but passes userId first to the repository, so callers must keep this
     * parameter order.
     */
    operator fun invoke(campaignId: String, userId: String): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignId)
    }

    operator fun invoke(userId: String, campaignType: CampaignType): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId, campaignType)
    }
}
