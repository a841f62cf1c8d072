/*
 * Assembles a RemoteEventDataSourceImpl from an API client and two String values, each drawn from
 * its own provider whenever get() is called; create and newInstance offer the same construction
 * through providers or direct arguments.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteEventDataSourceImpl_Factory implements Factory<RemoteEventDataSourceImpl> {
  private final Provider<BuzzBoosterApi> apiProvider;

  /**
   * Both String providers share one type, so only argument order keeps the app key apart from the
   * other value; swapping them in the constructor or in newInstance still compiles without
   * complaint.
   */
  private final Provider<String> appKeyProvider;

  private final Provider<String> buzzUuidProvider;

  public RemoteEventDataSourceImpl_Factory(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider, Provider<String> buzzUuidProvider) {
    this.apiProvider = apiProvider;
    this.appKeyProvider = appKeyProvider;
    this.buzzUuidProvider = buzzUuidProvider;
  }

  @Override
  public RemoteEventDataSourceImpl get() {
    return newInstance(apiProvider.get(), appKeyProvider.get(), buzzUuidProvider.get());
  }

  public static RemoteEventDataSourceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider,
      Provider<String> appKeyProvider, Provider<String> buzzUuidProvider) {
    return new RemoteEventDataSourceImpl_Factory(apiProvider, appKeyProvider, buzzUuidProvider);
  }

  public static RemoteEventDataSourceImpl newInstance(BuzzBoosterApi api, String appKey,
      String buzzUuid) {
    return new RemoteEventDataSourceImpl(api, appKey, buzzUuid);
  }
}
