package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import cc.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import kd.a_2;

/**
 * Builds a ReferralServiceImpl from an API provider and keeps no instance itself.
 */
public final class ReferralServiceImpl_Factory  implements b_2<ReferralServiceImpl> {
  private final a_2<BuzzBoosterApi> buzzBoosterApiProvider;

  public ReferralServiceImpl_Factory(a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public ReferralServiceImpl get() {
    // The provider is asked on every call, and a new ReferralServiceImpl is built each time.
    return newInstance(buzzBoosterApiProvider.get());
  }

  public static ReferralServiceImpl_Factory create(a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
    return new ReferralServiceImpl_Factory(buzzBoosterApiProvider);
  }

  public static ReferralServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi) {
    return new ReferralServiceImpl(buzzBoosterApi);
  }
}
