/*
 * Declares campaign access for a user: one campaign fetched by id or by CampaignType, each as a
 * Single, and reading and storing a page state, which is read by campaign id.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import io.reactivex.Single

internal interface CampaignRepository {
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign>

    fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign>

    fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState>

    fun updateCampaignPageState(campaignPageState: CampaignPageState)
}
