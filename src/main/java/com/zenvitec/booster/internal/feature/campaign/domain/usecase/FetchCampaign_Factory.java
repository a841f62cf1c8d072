/*
 * Produces FetchCampaign instances: get pulls a CampaignRepository from the stored provider and
 * hands it to newInstance, which calls the constructor; create is the static way to build this
 * factory.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import javax.inject.Provider;

public final class FetchCampaign_Factory implements Factory<FetchCampaign> {
  private final Provider<CampaignRepository> campaignRepositoryProvider;

  public FetchCampaign_Factory(Provider<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public FetchCampaign get() {
    // The provider is queried on each call rather than once at construction, so later bindings are
    // seen and nothing is reused.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static FetchCampaign_Factory create(Provider<CampaignRepository> campaignRepositoryProvider) {
    return new FetchCampaign_Factory(campaignRepositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository campaignRepository) {
    return new FetchCampaign(campaignRepository);
  }
}
