/*
 * Builds a ListEntryPointViewModelFactory from the FetchListEntryPoints use case and the user id.
 * get() reads both providers on each call and passes them to newInstance, so the id is fixed into
 * the factory when the factory is built.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the user id (@UserId).
 */
public final class ListEntryPointViewModelFactory_Factory
    implements Factory<ListEntryPointViewModelFactory> {
  private final Provider<FetchListEntryPoints> fetchListEntryPointsProvider;

  private final Provider<String> userIdProvider;

  public ListEntryPointViewModelFactory_Factory(
      Provider<FetchListEntryPoints> fetchListEntryPointsProvider,
      Provider<String> userIdProvider) {
    this.fetchListEntryPointsProvider = fetchListEntryPointsProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public ListEntryPointViewModelFactory get() {
    // The user id goes in as a String value, so a factory built for one user keeps that id for as
    // long as it lives.
    return newInstance(fetchListEntryPointsProvider.get(), userIdProvider.get());
  }

  public static ListEntryPointViewModelFactory_Factory create(
      Provider<FetchListEntryPoints> fetchListEntryPointsProvider,
      Provider<String> userIdProvider) {
    return new ListEntryPointViewModelFactory_Factory(fetchListEntryPointsProvider, userIdProvider);
  }

  public static ListEntryPointViewModelFactory newInstance(
      FetchListEntryPoints fetchListEntryPoints, String userId) {
    return new ListEntryPointViewModelFactory(fetchListEntryPoints, userId);
  }
}
