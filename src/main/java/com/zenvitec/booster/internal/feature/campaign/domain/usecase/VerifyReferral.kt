/*
 * Exposes referral verification as a callable use case in ReferralScope, forwarding code, URL and
 * user id in the same order to ReferralService.verify and returning its Single result.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import io.reactivex.Single

@ReferralScope
class VerifyReferral(
    private val referralService: ReferralService,
) {
    operator fun invoke(
        code: String,
        url: String,
        userId: String,
    ): Single<ReferralVerificationResult> = referralService.verify(
        code,
        url,
        userId,
    )
}
