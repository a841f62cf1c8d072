/*
 * Gson result of a referral authorization: the "result" flag, an optional error message and an
 * optional reward message, converted into the domain model by toModel.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.google.gson.annotations.SerializedName

internal data class ReferralAuthorizationResultDto(
    @SerializedName("result")
    val authorized: Boolean,
    @SerializedName("message")
    val errorMessage: String?,
    @SerializedName("reward_message")
    val rewardMessage: CampaignPageResponseDto.CampaignRewardMessageResponseDto?
) {

    /**
     * A missing reward message stays null rather than being mapped.
     */
    fun toModel() = ReferralAuthorizationResult(authorized, errorMessage, rewardMessage?.toModel())
}
