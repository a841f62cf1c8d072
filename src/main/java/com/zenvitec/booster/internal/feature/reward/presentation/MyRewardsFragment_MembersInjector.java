package com.zenvitec.booster.internal.feature.reward.presentation;

import lb.a_2;

/**
 * Sets fields on an existing MyRewardsFragment rather than constructing one.
 */
public final class MyRewardsFragment_MembersInjector implements a_2<MyRewardsFragment> {
  private final vc.a_2<MyRewardsViewModelFactory> viewModelFactoryProvider;

  public MyRewardsFragment_MembersInjector(
      vc.a_2<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a_2<MyRewardsFragment> create(
      vc.a_2<MyRewardsViewModelFactory> viewModelFactoryProvider) {
    return new MyRewardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(MyRewardsFragment instance,
      MyRewardsViewModelFactory viewModelFactory) {
    // This writes the field directly, so viewModelFactory must not be private in
    // MyRewardsFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MyRewardsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
