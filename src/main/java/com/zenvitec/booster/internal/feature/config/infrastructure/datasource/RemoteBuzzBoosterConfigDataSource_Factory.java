package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteBuzzBoosterConfigDataSource_Factory implements Factory<RemoteBuzzBoosterConfigDataSource> {
  /**
   * Supplies a plain String that the data source receives as its unit id.
   */
  private final Provider<String> stringProvider;

  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  public RemoteBuzzBoosterConfigDataSource_Factory(Provider<String> stringProvider,
      Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.stringProvider = stringProvider;
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public RemoteBuzzBoosterConfigDataSource get() {
    // The unit id is passed first, then the API client. A new data source is built on every call.
    return newInstance(stringProvider.get(), buzzBoosterApiProvider.get());
  }

  public static RemoteBuzzBoosterConfigDataSource_Factory create(Provider<String> stringProvider,
      Provider<BuzzBoosterApi> buzzBoosterApiProvider) {
    return new RemoteBuzzBoosterConfigDataSource_Factory(stringProvider, buzzBoosterApiProvider);
  }

  /**
   * Swapping the two arguments would not compile, since the types differ.
   */
  public static RemoteBuzzBoosterConfigDataSource newInstance(String unitId,
      BuzzBoosterApi buzzBoosterApi) {
    return new RemoteBuzzBoosterConfigDataSource(unitId, buzzBoosterApi);
  }
}
