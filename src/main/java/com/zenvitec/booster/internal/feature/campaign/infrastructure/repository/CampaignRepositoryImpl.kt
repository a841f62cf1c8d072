/*
 * Campaign repository over a remote and a local source: campaigns come from the remote source, and
 * page state lives only in the local source, which the id-based fetch also updates on success.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource
import io.reactivex.Single

internal class CampaignRepositoryImpl(
    private val remoteDataSource: RemoteCampaignDataSource,
    private val localDataSource: LocalCampaignDataSource,
) : CampaignRepository {
    /**
     * The local write happens only after a remote success; errors pass through with nothing
     * written locally.
     */
    override fun fetchCampaign(
        userId: String,
        campaignId: String,
    ): Single<Campaign> =
        remoteDataSource
            .fetchCampaign(
                userId = userId,
                campaignId = campaignId,
            ).doOnSuccess { localDataSource.updateCampaignPageState(campaign = it) }

    /**
     * Runs the local lookup again on each subscription; with nothing stored it emits a fresh
     * CampaignPageState holding only the campaign id, never an error.
     */
    override fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState> =
        Single.create { data ->
            localDataSource.fetchCampaignPageState(campaignId = campaignId)?.let {
                data.onSuccess(it)
            } ?: data.onSuccess(CampaignPageState(campaignId = campaignId))
        }

    override fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        localDataSource.updateCampaignPageState(campaignPageState = campaignPageState)
    }

    /**
     * Unlike the id-based overload, nothing is passed to the local source here.
     */
    override fun fetchCampaign(
        userId: String,
        campaignType: CampaignType,
    ): Single<Campaign> =
        remoteDataSource.fetchCampaign(
            userId = userId,
            campaignType = campaignType,
        )
}
