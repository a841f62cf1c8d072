/*
 * Declares the two referral calls, authorize and verify. Each takes a referral code, a URL and a
 * user id and emits one result through a Single.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import io.reactivex.Single

interface ReferralService {
    fun authorize(code: String, url: String, userId: String): Single<ReferralAuthorizationResult>

    fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult>
}
