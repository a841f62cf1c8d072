package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import serialization.JsonField

/**
 * The JSON field "result" becomes verified; message is nullable, so it may be absent.
 */
internal data class ReferralVerificationResultDto(
    @JsonField("result")
    val verified: Boolean,
    @JsonField("message")
    val message: String?
) {

    fun toModel() = ReferralVerificationResult(verified, message)
}
