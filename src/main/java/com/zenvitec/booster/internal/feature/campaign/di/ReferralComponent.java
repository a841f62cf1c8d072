/*
 * Declares an injector marked with ReferralScope that takes a ReferralActivity, plus a nested
 * Builder whose build produces the component.
 */
package com.zenvitec.booster.internal.feature.campaign.di;

import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity;

import org.jetbrains.annotations.NotNull;

@ReferralScope
public interface ReferralComponent {

	void inject(@NotNull ReferralActivity activity);

	interface Builder {
		@NotNull
		ReferralComponent build();
	}

}
