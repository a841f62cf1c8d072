/*
 * Builds a PointRedemptionHistoryViewModelFactory from the user id and three use cases: the point
 * unit, redemption history and brand color theme fetches. get() reads all four providers on each
 * call and passes them to newInstance in constructor order. create wraps the providers for the
 * component, and newInstance builds straight from values.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the user id (@UserId).
 */
public final class PointRedemptionHistoryViewModelFactory_Factory
    implements Factory<PointRedemptionHistoryViewModelFactory> {
  private final Provider<FetchPointUnit> fetchPointUnitProvider;

  private final Provider<FetchPointRedemptionHistories> fetchPointRedemptionHistoriesProvider;

  private final Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  /**
   * The user id passes on as a String value, so a factory built once keeps that id, and a
   * different user needs a newly built factory.
   */
  private final Provider<String> userIdProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(
      Provider<FetchPointUnit> fetchPointUnitProvider,
      Provider<FetchPointRedemptionHistories> fetchPointRedemptionHistoriesProvider,
      Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<String> userIdProvider) {
    this.fetchPointUnitProvider = fetchPointUnitProvider;
    this.fetchPointRedemptionHistoriesProvider = fetchPointRedemptionHistoriesProvider;
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    // The argument order follows the constructor exactly: unit, histories, theme, then user id.
    return newInstance(fetchPointUnitProvider.get(), fetchPointRedemptionHistoriesProvider.get(),
        fetchBrandColorThemeProvider.get(), userIdProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      Provider<FetchPointUnit> fetchPointUnitProvider,
      Provider<FetchPointRedemptionHistories> fetchPointRedemptionHistoriesProvider,
      Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<String> userIdProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(fetchPointUnitProvider,
        fetchPointRedemptionHistoriesProvider, fetchBrandColorThemeProvider, userIdProvider);
  }

  public static PointRedemptionHistoryViewModelFactory newInstance(FetchPointUnit fetchPointUnit,
      FetchPointRedemptionHistories fetchPointRedemptionHistories,
      FetchBrandColorTheme fetchBrandColorTheme, String userId) {
    // Every call returns a new factory object, because this class caches none.
    return new PointRedemptionHistoryViewModelFactory(fetchPointUnit, fetchPointRedemptionHistories,
        fetchBrandColorTheme, userId);
  }
}
