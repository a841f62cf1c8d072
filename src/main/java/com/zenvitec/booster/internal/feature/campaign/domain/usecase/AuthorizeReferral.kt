/*
 * Exposes referral authorization as a callable use case that forwards the code, URL and user id
 * unchanged to ReferralService.authorize and returns its Single result.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import io.reactivex.Single

@ReferralScope
class AuthorizeReferral(
    private val referralService: ReferralService,
) {
    operator fun invoke(code: String, url: String, userId: String): Single<ReferralAuthorizationResult> = referralService.authorize(code, url, userId)
}
