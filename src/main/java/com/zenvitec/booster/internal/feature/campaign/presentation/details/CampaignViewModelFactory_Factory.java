/*
 * Supplies CampaignViewModelFactory instances to the dependency graph. The constructor or create
 * only stores six providers. Each get() asks every provider for a value and passes the six values
 * to newInstance, which calls the CampaignViewModelFactory constructor. Nothing is cached here, so
 * two get() calls build two distinct factories, each from whatever the providers return at that
 * moment.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CampaignViewModelFactory from its six providers, in constructor order; the String is
 * the @UserId of the user component.
 */
public final class CampaignViewModelFactory_Factory implements Factory<CampaignViewModelFactory> {
  private final Provider<FetchCampaign> fetchCampaignProvider;

  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<CampaignActionService> campaignActionServiceProvider;

  private final Provider<String> userIdProvider;

  private final Provider<UpdateCampaignPageState> updateCampaignPageStateProvider;

  private final Provider<FetchCampaignPageState> fetchCampaignPageStateProvider;

  /**
   * Providers are only stored here. None is invoked until get(), so building this factory never
   * constructs any of its dependencies.
   */
  public CampaignViewModelFactory_Factory(Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider,
      Provider<String> userIdProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    this.fetchCampaignProvider = fetchCampaignProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.campaignActionServiceProvider = campaignActionServiceProvider;
    this.userIdProvider = userIdProvider;
    this.updateCampaignPageStateProvider = updateCampaignPageStateProvider;
    this.fetchCampaignPageStateProvider = fetchCampaignPageStateProvider;
  }

  @Override
  public CampaignViewModelFactory get() {
    // Java evaluates the arguments left to right, so each provider is called once per get() in the
    // order written. If any get() throws, no CampaignViewModelFactory is built and the exception
    // reaches the caller.
    return newInstance(fetchCampaignProvider.get(), fetchBuzzBoosterConfigProvider.get(),
        campaignActionServiceProvider.get(), userIdProvider.get(),
        updateCampaignPageStateProvider.get(), fetchCampaignPageStateProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new, unshared instance on every call.
   */
  public static CampaignViewModelFactory_Factory create(
      Provider<FetchCampaign> fetchCampaignProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<CampaignActionService> campaignActionServiceProvider,
      Provider<String> userIdProvider,
      Provider<UpdateCampaignPageState> updateCampaignPageStateProvider,
      Provider<FetchCampaignPageState> fetchCampaignPageStateProvider) {
    return new CampaignViewModelFactory_Factory(fetchCampaignProvider, fetchBuzzBoosterConfigProvider,
        campaignActionServiceProvider, userIdProvider, updateCampaignPageStateProvider,
        fetchCampaignPageStateProvider);
  }

  /**
   * Builds the view model factory from values that are already available, with no provider
   * involved, for a caller that holds all six dependencies. The argument order must match
   * CampaignViewModelFactory's constructor, because the fields are passed through positionally.
   */
  public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig, CampaignActionService campaignActionService,
      String userId, UpdateCampaignPageState updateCampaignPageState,
      FetchCampaignPageState fetchCampaignPageState) {
    return new CampaignViewModelFactory(fetchCampaign, fetchBuzzBoosterConfig, campaignActionService,
        userId, updateCampaignPageState, fetchCampaignPageState);
  }
}
