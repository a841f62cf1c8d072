package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import serialization.JsonField

/**
 * Same single "code" body as the authorization request, but kept as its own type.
 */
internal data class ReferralVerificationRequestDto(
    @JsonField("code")
    val code: String
)
