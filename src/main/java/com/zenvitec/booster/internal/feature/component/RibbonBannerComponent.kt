package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * A one-line banner with a button that opens destinationMap's target.
 */
internal data class RibbonBannerComponent(
    val title: String,
    val buttonText: String,
    val destinationMap: Map<String, String>,
) : CampaignComponent
