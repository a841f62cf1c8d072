/*
 * Creates a FetchPointRedemptionHistories around the PointRepository. get() reads the provider on
 * every call and passes the repository to newInstance, while create only wraps the provider.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPointRedemptionHistories_Factory
    implements Factory<FetchPointRedemptionHistories> {
  private final Provider<PointRepository> pointRepositoryProvider;

  public FetchPointRedemptionHistories_Factory(Provider<PointRepository> pointRepositoryProvider) {
    this.pointRepositoryProvider = pointRepositoryProvider;
  }

  @Override
  public FetchPointRedemptionHistories get() {
    // Each call returns a new use case object, because this factory holds none.
    return newInstance(pointRepositoryProvider.get());
  }

  public static FetchPointRedemptionHistories_Factory create(
      Provider<PointRepository> pointRepositoryProvider) {
    return new FetchPointRedemptionHistories_Factory(pointRepositoryProvider);
  }

  public static FetchPointRedemptionHistories newInstance(PointRepository pointRepository) {
    return new FetchPointRedemptionHistories(pointRepository);
  }
}
