/*
 * Gson result of a referral verification, holding the "result" flag and an optional "message" and
 * mapping both into ReferralVerificationResult.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.google.gson.annotations.SerializedName

internal data class ReferralVerificationResultDto(
    @SerializedName("result")
    val verified: Boolean,
    @SerializedName("message")
    val message: String?
) {

    /**
     * A null message passes through unchanged.
     */
    fun toModel() = ReferralVerificationResult(verified, message)
}
