/*
 * Pairs a campaign id with its CampaignDetails; visible only within this module.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class Campaign(
    val id: String,
    val details: CampaignDetails
)
