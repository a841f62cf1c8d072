/*
 * Authorization outcome; errorMessage and rewardMessage default to null unless supplied.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

data class ReferralAuthorizationResult(
    val authorized: Boolean,
    val errorMessage: String? = null,
    val rewardMessage: CampaignRewardMessage? = null,
)
