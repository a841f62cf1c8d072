/*
 * Builds MyRewardsServiceImpl from a BuzzBoosterApi and an app key string, each held behind a
 * Provider, so neither is resolved until get() runs. newInstance is the direct path for values
 * already in hand, and get() feeds it whatever the two providers return at that moment.
 */
package com.zenvitec.booster.internal.feature.reward.infrastructure.service;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardsServiceImpl_Factory implements Factory<MyRewardsServiceImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  private final Provider<String> appKeyProvider;

  public MyRewardsServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider) {
    this.apiProvider = apiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  public static MyRewardsServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider) {
    return new MyRewardsServiceImpl_Factory(apiProvider, appKeyProvider);
  }

  public static MyRewardsServiceImpl newInstance(BuzzBoosterApi api, String appKey) {
    return new MyRewardsServiceImpl(api, appKey);
  }

  @Override
  public MyRewardsServiceImpl get() {
    // The api is resolved before the app key, and a new service object is built on each call,
    // since nothing here caches it.
    return newInstance(apiProvider.get(), appKeyProvider.get());
  }
}
