/*
 * Supplies a CampaignViewModelFactory to a CampaignActivity that already exists. injectMembers
 * asks the held provider for one factory and passes it to the static helper, which writes the
 * activity's viewModelFactory field. A caller that already holds a factory can call the helper
 * directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view model factory on an existing campaign screen.
 */
public final class CampaignActivity_MembersInjector implements MembersInjector<CampaignActivity> {
  private final Provider<CampaignViewModelFactory> viewModelFactoryProvider;

  public CampaignActivity_MembersInjector(
      Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CampaignActivity> create(
      Provider<CampaignViewModelFactory> viewModelFactoryProvider) {
    return new CampaignActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CampaignActivity instance) {
    // The provider is asked once for each injected activity, so whether activities share one
    // factory depends on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CampaignActivity instance,
      CampaignViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
