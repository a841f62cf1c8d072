/*
 * Fetches campaigns from BuzzBoosterApi with the injected app key, either by campaign id or by
 * CampaignType, and maps the response DTOs into Campaign models.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import io.reactivex.Single

internal class RemoteCampaignDataSource(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchCampaign(
        userId: String,
        campaignId: String,
    ): Single<Campaign> {
        return buzzBoosterApi.fetchCampaign(
            appKey,
            campaignId,
            userId,
        ).flatMap {
            // toSingleModel yields a Single, so flatMap keeps a failed mapping as an error of the
            // returned stream.
            it.toSingleModel()
        }
    }

    fun fetchCampaign(
        userId: String,
        campaignType: CampaignType,
    ): Single<Campaign> {
        return buzzBoosterApi.fetchCampaignWithType(
            appKey,
            campaignType.value,
            userId,
        ).flatMap { campaignDTO ->
            campaignDTO.campaignPageResponseDto.toSingleModel().map {
                Campaign(
                    id = campaignDTO.id,
                    details = it
                )
            }
        }
    }
}
