/*
 * Builds a BannerRepositoryImpl from an API client and an app key String. get resolves both
 * providers, API first, and passes them to newInstance, which calls the constructor directly.
 */
package com.zenvitec.booster.internal.feature.banner.infrastructure.repository;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BannerRepositoryImpl_Factory implements Factory<BannerRepositoryImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * The field carries no qualifier, so which String binding fills it is decided where this factory
   * is created with create.
   */
  private final Provider<String> appKeyProvider;

  public BannerRepositoryImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider) {
    this.apiProvider = apiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public BannerRepositoryImpl get() {
    return newInstance(apiProvider.get(), appKeyProvider.get());
  }

  public static BannerRepositoryImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider) {
    return new BannerRepositoryImpl_Factory(apiProvider, appKeyProvider);
  }

  /**
   * Arguments go to the constructor in the same order, API first and then app key, and nothing
   * else is done with them here.
   */
  public static BannerRepositoryImpl newInstance(BuzzBoosterApi api, String appKey) {
    return new BannerRepositoryImpl(api, appKey);
  }
}
