package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardsServiceImpl_Factory implements Factory<MyRewardsServiceImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * This is the only String this factory takes. newInstance passes it through as the appKey.
   */
  private final Provider<String> stringProvider;

  public MyRewardsServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
    this.apiProvider = apiProvider;
    this.stringProvider = stringProvider;
  }

  public static MyRewardsServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> stringProvider) {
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
