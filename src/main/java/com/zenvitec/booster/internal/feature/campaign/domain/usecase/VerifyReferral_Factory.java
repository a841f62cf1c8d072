package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import cc.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import kd.a_2;

/**
 * Builds a VerifyReferral from a ReferralService provider and keeps no instance itself.
 */
public final class VerifyReferral_Factory implements b_2<VerifyReferral> {
  private final a_2<ReferralService> referralServiceProvider;

  public VerifyReferral_Factory(a_2<ReferralService> referralServiceProvider) {
    this.referralServiceProvider = referralServiceProvider;
  }

  @Override
  public VerifyReferral get() {
    // The provider is asked on every call, and a new VerifyReferral is built each time.
    return newInstance(referralServiceProvider.get());
  }

  public static VerifyReferral_Factory create(a_2<ReferralService> referralServiceProvider) {
    return new VerifyReferral_Factory(referralServiceProvider);
  }

  public static VerifyReferral newInstance(ReferralService referralService) {
    return new VerifyReferral(referralService);
  }
}
