/*
 * Bundles an optional image and an optional notice with the campaign's single action.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class OptInMarketingCampaignComponent(
    val imageUrl: String?,
    val action: CampaignAction,
    val notice: Notice?
) : CampaignComponent
