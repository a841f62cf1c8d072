/*
 * Supplies a ReferralActivity that already exists with its ReferralViewModelFactory. injectMembers
 * takes one factory from the held provider and the static helper writes it into viewModelFactory.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferralActivity_MembersInjector implements MembersInjector<ReferralActivity> {
  private final Provider<ReferralViewModelFactory> viewModelFactoryProvider;

  public ReferralActivity_MembersInjector(
      Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferralActivity> create(
      Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    return new ReferralActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    // The provider is queried once for each injected activity. Its scope decides whether instances
    // are shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReferralActivity instance,
      ReferralViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
