/*
 * Writes the view-model factory into a PointRedemptionHistoryFragment from the provider given at
 * construction. injectMembers reads the provider once per call, and the static
 * injectViewModelFactory assigns a value the caller already holds.
 */
package com.zenvitec.booster.internal.feature.point.presentation;


import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointRedemptionHistoryFragment_MembersInjector
    implements MembersInjector<PointRedemptionHistoryFragment> {
  private final Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PointRedemptionHistoryFragment> create(
      Provider<PointRedemptionHistoryViewModelFactory> viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PointRedemptionHistoryFragment instance) {
    // The fragment reads this field in bindViewModel, so injection has to come first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
