/*
 * Data for RewardButton.renderView; an empty amount hides the count badge.
 */
package com.zenvitec.booster.internal.feature.component

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

data class RewardButtonComponent(
    val text: String,
    val amount: String,
    val imageId: Int,
) : CampaignComponent
