package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import serialization.JsonField

/**
 * The JSON field "result" maps to authorized, and "message" maps to errorMessage.
 */
internal data class ReferralAuthorizationResultDto(
    @JsonField("result")
    val authorized: Boolean,
    @JsonField("message")
    val errorMessage: String?,
    @JsonField("reward_message")
    val rewardMessage: CampaignPageResponseDto.CampaignRewardMessageResponseDto?
) {

    /**
     * A missing reward message stays null in the model instead of being mapped.
     */
    fun toModel() = ReferralAuthorizationResult(authorized, errorMessage, rewardMessage?.toModel())
}
