package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import mb.b_2;

import vc.a_2;

/**
 * Builds RemoteEventDataSourceImpl from an API, an app key and a buzz UUID. Each get() creates a
 * new instance.
 */
public final class RemoteEventDataSourceImpl_Factory implements b_2<RemoteEventDataSourceImpl> {
  private final a_2<BuzzBoosterApi> apiProvider;

  private final a_2<String> appKeyProvider;

  private final a_2<String> buzzUuidProvider;

  public RemoteEventDataSourceImpl_Factory(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> appKeyProvider, a_2<String> buzzUuidProvider) {
    this.apiProvider = apiProvider;
    this.appKeyProvider = appKeyProvider;
    this.buzzUuidProvider = buzzUuidProvider;
  }

  @Override
  public RemoteEventDataSourceImpl get() {
    // appKey and buzzUuid are both Strings, so swapping them still compiles. Keep appKey before
    // buzzUuid.
    return newInstance(apiProvider.get(), appKeyProvider.get(), buzzUuidProvider.get());
  }

  public static RemoteEventDataSourceImpl_Factory create(a_2<BuzzBoosterApi> apiProvider,
      a_2<String> appKeyProvider, a_2<String> buzzUuidProvider) {
    return new RemoteEventDataSourceImpl_Factory(apiProvider, appKeyProvider, buzzUuidProvider);
  }

  public static RemoteEventDataSourceImpl newInstance(BuzzBoosterApi api, String appKey,
      String buzzUuid) {
    return new RemoteEventDataSourceImpl(api, appKey, buzzUuid);
  }
}
