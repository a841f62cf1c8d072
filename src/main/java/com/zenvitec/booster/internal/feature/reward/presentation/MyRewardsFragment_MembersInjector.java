/*
 * Fills the viewModelFactory field of a MyRewardsFragment that already exists. injectMembers pulls
 * a MyRewardsViewModelFactory from the stored provider and passes it to the static
 * injectViewModelFactory, which writes the field.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyRewardsFragment_MembersInjector implements MembersInjector<MyRewardsFragment> {
  private final Provider<MyRewardsViewModelFactory> viewModelFactoryProvider;

  public MyRewardsFragment_MembersInjector(
      Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyRewardsFragment> create(
      Provider<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    return new MyRewardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(MyRewardsFragment instance,
      MyRewardsViewModelFactory viewModelFactory) {
    // A plain field write, so viewModelFactory must be visible within this package, and a second
    // injection replaces the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
