package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import cc.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import kd.a_2;

public final class RemoteBuzzBoosterConfigDataSource_Factory implements b_2<RemoteBuzzBoosterConfigDataSource> {
  /**
   * Supplies a plain String that the data source receives as its unit id.
   */
  private final a_2<String> stringProvider;

  private final a_2<BuzzBoosterApi> buzzBoosterApiProvider;

  public RemoteBuzzBoosterConfigDataSource_Factory(a_2<String> stringProvider,
      a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.stringProvider = stringProvider;
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public RemoteBuzzBoosterConfigDataSource get() {
    // The unit id is passed first, then the API client. A new data source is built on every call.
    return newInstance(stringProvider.get(), buzzBoosterApiProvider.get());
  }

  public static RemoteBuzzBoosterConfigDataSource_Factory create(a_2<String> stringProvider,
      a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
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
