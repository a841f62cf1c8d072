package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import cc.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService;

import kd.a_2;

/**
 * Builds an AuthorizeReferral from a ReferralService provider and keeps no instance itself.
 */
public final class AuthorizeReferral_Factory implements b_2<AuthorizeReferral> {
  private final a_2<ReferralService> referralServiceProvider;

  public AuthorizeReferral_Factory(a_2<ReferralService> referralServiceProvider) {
    this.referralServiceProvider = referralServiceProvider;
  }

  @Override
  public AuthorizeReferral get() {
    // The provider is asked on every call, and a new AuthorizeReferral is built each time.
    return newInstance(referralServiceProvider.get());
  }

  public static AuthorizeReferral_Factory create(a_2<ReferralService> referralServiceProvider) {
    return new AuthorizeReferral_Factory(referralServiceProvider);
  }

  public static AuthorizeReferral newInstance(ReferralService referralService) {
    return new AuthorizeReferral(referralService);
  }
}
