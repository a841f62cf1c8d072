/*
 * Builds a PointViewModelFactory from the FetchPoint use case and the user id. get() reads both
 * providers on each call and passes them to newInstance, which creates the factory with the id as
 * a plain value.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.point.domain.FetchPoint;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the user id (@UserId).
 */
public final class PointViewModelFactory_Factory implements Factory<PointViewModelFactory> {
  private final Provider<FetchPoint> fetchPointProvider;

  private final Provider<String> userIdProvider;

  public PointViewModelFactory_Factory(Provider<FetchPoint> fetchPointProvider,
      Provider<String> userIdProvider) {
    this.fetchPointProvider = fetchPointProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PointViewModelFactory get() {
    // A new factory is built per call, because nothing is cached in this class.
    return newInstance(fetchPointProvider.get(), userIdProvider.get());
  }

  public static PointViewModelFactory_Factory create(Provider<FetchPoint> fetchPointProvider,
      Provider<String> userIdProvider) {
    return new PointViewModelFactory_Factory(fetchPointProvider, userIdProvider);
  }

  public static PointViewModelFactory newInstance(FetchPoint fetchPoint, String userId) {
    return new PointViewModelFactory(fetchPoint, userId);
  }
}
