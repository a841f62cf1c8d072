/*
 * Maps the ReferralService interface to ReferralServiceImpl through one abstract method that takes
 * the implementation and returns it as the interface.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl;

import org.jetbrains.annotations.NotNull;

public abstract class ReferralModule {
	public abstract @NotNull ReferralService bindsReferralService(@NotNull ReferralServiceImpl service);
}
