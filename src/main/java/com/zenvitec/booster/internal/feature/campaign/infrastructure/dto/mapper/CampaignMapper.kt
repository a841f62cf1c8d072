/*
 * Builds a Campaign asynchronously: once the page DTO's own Single model emits, this response's id
 * is paired with it.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import io.reactivex.Single

internal fun CampaignResponseDto.toSingleModel(): Single<Campaign> = campaignPageResponseDto
    .toSingleModel()
    .map { Campaign(id, it) }
