/*
 * Creates a FetchListEntryPoints around a ListEntryPointRepository. get() reads the provider on
 * each call and passes the repository to newInstance, which can also be called directly when the
 * repository is already at hand.
 */
package com.zenvitec.booster.internal.feature.list.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchListEntryPoints_Factory implements Factory<FetchListEntryPoints> {
  private final Provider<ListEntryPointRepository> listEntryPointRepositoryProvider;

  public FetchListEntryPoints_Factory(
      Provider<ListEntryPointRepository> listEntryPointRepositoryProvider) {
    this.listEntryPointRepositoryProvider = listEntryPointRepositoryProvider;
  }

  @Override
  public FetchListEntryPoints get() {
    // Nothing is cached here; a single shared use case can only come from the binding's scope.
    return newInstance(listEntryPointRepositoryProvider.get());
  }

  public static FetchListEntryPoints_Factory create(
      Provider<ListEntryPointRepository> listEntryPointRepositoryProvider) {
    return new FetchListEntryPoints_Factory(listEntryPointRepositoryProvider);
  }

  public static FetchListEntryPoints newInstance(
      ListEntryPointRepository listEntryPointRepository) {
    return new FetchListEntryPoints(listEntryPointRepository);
  }
}
