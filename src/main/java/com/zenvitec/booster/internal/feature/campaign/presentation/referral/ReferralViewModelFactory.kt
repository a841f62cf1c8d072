/*
 * Builds ReferralViewModel instances for the lifecycle ViewModelProvider, handing each one the
 * same use cases and user id this factory received in its constructor.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme
import com.zenvitec.booster.internal.feature.user.di.UserId

@ReferralScope
internal class ReferralViewModelFactory(
    private val fetchBrandColorTheme: FetchBrandColorTheme,
    private val fetchCampaign: FetchCampaign,
    private val verifyReferral: VerifyReferral,
    private val authorizeReferral: AuthorizeReferral,
    @UserId private val userId: String,
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime because T is erased; the isAssignableFrom test
     * below is what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also accepts a request for a supertype such as ViewModel itself,
            // which then gets a ReferralViewModel; any unrelated class reaches the
            // IllegalArgumentException, which carries no message.
            modelClass.isAssignableFrom(ReferralViewModel::class.java) -> {
                ReferralViewModel(
                    fetchBrandColorTheme,
                    fetchCampaign,
                    verifyReferral,
                    authorizeReferral,
                    userId,
                ) as T
            }
            else -> throw IllegalArgumentException()
        }
    }
}
