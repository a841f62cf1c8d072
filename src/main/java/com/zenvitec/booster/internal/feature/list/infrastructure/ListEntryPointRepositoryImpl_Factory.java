/*
 * Constructs a ListEntryPointRepositoryImpl from the network API and the app key. get() reads both
 * providers on each call and passes them in that order to newInstance, while create only wraps the
 * providers for the component.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the app key (@AppKey).
 */
public final class ListEntryPointRepositoryImpl_Factory
    implements Factory<ListEntryPointRepositoryImpl> {
  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  private final Provider<String> appKeyProvider;

  public ListEntryPointRepositoryImpl_Factory(Provider<BuzzBoosterApi> buzzBoosterApiProvider,
      Provider<String> appKeyProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public ListEntryPointRepositoryImpl get() {
    // Both values are fetched when the instance is built, and the repository receives the app key
    // as a plain String rather than as its provider.
    return newInstance(buzzBoosterApiProvider.get(), appKeyProvider.get());
  }

  public static ListEntryPointRepositoryImpl_Factory create(
      Provider<BuzzBoosterApi> buzzBoosterApiProvider, Provider<String> appKeyProvider) {
    return new ListEntryPointRepositoryImpl_Factory(buzzBoosterApiProvider, appKeyProvider);
  }

  public static ListEntryPointRepositoryImpl newInstance(BuzzBoosterApi buzzBoosterApi,
      String appKey) {
    return new ListEntryPointRepositoryImpl(buzzBoosterApi, appKey);
  }
}
