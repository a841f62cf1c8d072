/*
 * Builds GifticonRepositoryImpl from an API Provider and a String Provider, reading both afresh on
 * every get(). create wraps the two providers into a factory, and newInstance builds the
 * repository directly when both values are already at hand, so a caller never has to reach the
 * internal constructor.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the app key (@AppKey).
 */
public final class GifticonRepositoryImpl_Factory implements Factory<GifticonRepositoryImpl> {
  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  private final Provider<String> appKeyProvider;

  public GifticonRepositoryImpl_Factory(Provider<BuzzBoosterApi> buzzBoosterApiProvider,
      Provider<String> appKeyProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public GifticonRepositoryImpl get() {
    // API first, then the key, matching the constructor's parameter order.
    return newInstance(buzzBoosterApiProvider.get(), appKeyProvider.get());
  }

  public static GifticonRepositoryImpl_Factory create(
      Provider<BuzzBoosterApi> buzzBoosterApiProvider, Provider<String> appKeyProvider) {
    return new GifticonRepositoryImpl_Factory(buzzBoosterApiProvider, appKeyProvider);
  }

  public static GifticonRepositoryImpl newInstance(BuzzBoosterApi buzzBoosterApi, String appKey) {
    return new GifticonRepositoryImpl(buzzBoosterApi, appKey);
  }
}
