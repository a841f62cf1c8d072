package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteBuzzBoosterConfigDataSource_Factory implements Factory<RemoteBuzzBoosterConfigDataSource> {
  /**
   * Supplies a plain String that the data source receives as its app key.
   */
  private final Provider<String> appKeyProvider;

  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  public RemoteBuzzBoosterConfigDataSource_Factory(Provider<String> appKeyProvider,
      Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.appKeyProvider = appKeyProvider;
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public RemoteBuzzBoosterConfigDataSource get() {
    // The app key is passed first, then the API client. A new data source is built on every call.
    return newInstance(appKeyProvider.get(), buzzBoosterApiProvider.get());
  }

  public static RemoteBuzzBoosterConfigDataSource_Factory create(Provider<String> appKeyProvider,
      Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    return new RemoteBuzzBoosterConfigDataSource_Factory(appKeyProvider, buzzBoosterApiProvider);
  }

  /**
   * Swapping the two arguments would not compile, since the types differ.
   */
  public static RemoteBuzzBoosterConfigDataSource newInstance(String appKey,
      BuzzBoosterApi buzzBoosterApi) {
    return new RemoteBuzzBoosterConfigDataSource(appKey, buzzBoosterApi);
  }
}
