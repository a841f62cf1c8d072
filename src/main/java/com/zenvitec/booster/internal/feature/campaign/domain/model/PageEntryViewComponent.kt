/*
 * Carries the fields for an entry view that links to a campaign, all of them non-null strings.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class PageEntryViewComponent(
    val iconUrl: String,
    val title: String,
    val label: String,
    val campaignId: String,
    val deepLink: String,
    val destination: String,
) : CampaignComponent
