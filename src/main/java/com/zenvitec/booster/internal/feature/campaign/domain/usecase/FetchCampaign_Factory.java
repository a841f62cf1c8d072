package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import cc.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import kd.a_2;

/**
 * Builds a new FetchCampaign on every get() call and caches nothing.
 */
public final class FetchCampaign_Factory implements b_2<FetchCampaign> {
  private final a_2<CampaignRepository> campaignRepositoryProvider;

  public FetchCampaign_Factory(a_2<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public FetchCampaign get() {
    // The repository is requested from the provider each time, not stored in this factory.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static FetchCampaign_Factory create(a_2<CampaignRepository> campaignRepositoryProvider) {
    return new FetchCampaign_Factory(campaignRepositoryProvider);
  }

  public static FetchCampaign newInstance(CampaignRepository campaignRepository) {
    return new FetchCampaign(campaignRepository);
  }
}
