/*
 * Carries a title, description and button text as a dialog component.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class CampaignRewardMessage(
    val title: String,
    val description: String,
    val buttonText: String
): DialogComponent
