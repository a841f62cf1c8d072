/*
 * Sends referral codes to BuzzBoosterApi for authorization or verification. Each method wraps the
 * code in its own request DTO, sends it to the caller-supplied url and maps the response to a
 * domain result. The class keeps no state between calls.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single

@ReferralScope
internal class ReferralServiceImpl(
    private val buzzBoosterApi: BuzzBoosterApi,
) : ReferralService {
    /**
     * Only code and url reach the API call; userId is accepted but not sent.
     */
    override fun authorize(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralAuthorizationResult> =
        ReferralAuthorizationRequestDto(code = code).let {
            buzzBoosterApi.authorizeReferral(it, url)
        }.map { it.toModel() }

    /**
     * Same flow as authorize, but with the verification DTO and the verifyReferral call.
     */
    override fun verify(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralVerificationResult> =
        ReferralVerificationRequestDto(code = code).let {
            buzzBoosterApi.verifyReferral(it, url)
        }.map { it.toModel() }
}
