/*
 * Wraps a list of text lines as one campaign component.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class Notice(
    val item: List<String>
) : CampaignComponent
