package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import serialization.JsonField

/**
 * The JSON key "page" holds the nested campaign page, alongside the top-level id.
 */
data class CampaignResponseDto(
    @JsonField("id")
    val id: String,
    @JsonField("page")
    val campaignPageResponseDto: CampaignPageResponseDto
)
