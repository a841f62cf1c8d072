package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import mb.b_2;

import vc.a_2;

public final class MyRewardsServiceImpl_Factory implements b_2<MyRewardsServiceImpl> {
  private final a_2<BuzzBoosterApi> apiProvider;

  /**
   * This is the only String this factory takes. newInstance passes it through as the appKey.
   */
  private final a_2<String> stringProvider;

  public MyRewardsServiceImpl_Factory(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  public static MyRewardsServiceImpl_Factory create(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> stringProvider) {
    return new MyRewardsServiceImpl_Factory(apiProvider, stringProvider);
  }

  public static MyRewardsServiceImpl newInstance(BuzzBoosterApi api, String appKey) {
    return new MyRewardsServiceImpl(api, appKey);
  }

  @Override
  public MyRewardsServiceImpl get() {
    // Argument order matters: api goes first and the string second as appKey, matching the
    // constructor.
    return newInstance(apiProvider.get(), stringProvider.get());
  }
}
