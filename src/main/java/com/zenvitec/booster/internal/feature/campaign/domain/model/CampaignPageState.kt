/*
 * Tracks entry into one campaign; updatedAt defaults to creation time in epoch milliseconds.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
)
