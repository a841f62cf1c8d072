package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import serialization.JsonField

/**
 * Request body carrying only the referral code, sent under the JSON key "code".
 */
internal data class ReferralAuthorizationRequestDto(
    @JsonField("code")
    val code: String
)
