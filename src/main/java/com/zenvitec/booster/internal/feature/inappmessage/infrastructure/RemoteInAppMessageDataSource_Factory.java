/*
 * Builds RemoteInAppMessageDataSource from a BuzzBoosterApi and the String from appKeyProvider,
 * reading both providers afresh on every get(). create only wraps the two providers, and
 * newInstance builds the data source directly from values already at hand.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteInAppMessageDataSource_Factory
    implements Factory<RemoteInAppMessageDataSource> {
  private final Provider<BuzzBoosterApi> boosterApiProvider;

  private final Provider<String> appKeyProvider;

  public RemoteInAppMessageDataSource_Factory(Provider<BuzzBoosterApi> boosterApiProvider,
      Provider<String> appKeyProvider) {
    this.boosterApiProvider = boosterApiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  /**
   * API first, then the String, matching the constructor's parameter order.
   */
  @Override
  public RemoteInAppMessageDataSource get() {
    return newInstance(boosterApiProvider.get(), appKeyProvider.get());
  }

  public static RemoteInAppMessageDataSource_Factory create(
      Provider<BuzzBoosterApi> boosterApiProvider, Provider<String> appKeyProvider) {
    return new RemoteInAppMessageDataSource_Factory(boosterApiProvider, appKeyProvider);
  }

  public static RemoteInAppMessageDataSource newInstance(BuzzBoosterApi boosterApi, String appKey) {
    return new RemoteInAppMessageDataSource(boosterApi, appKey);
  }
}
