package com.zenvitec.booster.internal.feature.campaign.domain.usecase;

import cc.b_2;

import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository;

import kd.a_2;

/**
 * Holds only the repository provider and builds a new UpdateCampaignPageState on every get() call.
 */
public final class UpdateCampaignPageState_Factory implements b_2<UpdateCampaignPageState> {
  private final a_2<CampaignRepository> campaignRepositoryProvider;

  public UpdateCampaignPageState_Factory(a_2<CampaignRepository> campaignRepositoryProvider) {
    this.campaignRepositoryProvider = campaignRepositoryProvider;
  }

  @Override
  public UpdateCampaignPageState get() {
    // The repository is fetched on each call, so sharing depends on what the provider returns.
    return newInstance(campaignRepositoryProvider.get());
  }

  public static UpdateCampaignPageState_Factory create(
      a_2<CampaignRepository> campaignRepositoryProvider) {
    return new UpdateCampaignPageState_Factory(campaignRepositoryProvider);
  }

  /**
   * Can be used directly with a repository that is already built.
   */
  public static UpdateCampaignPageState newInstance(CampaignRepository campaignRepository) {
    return new UpdateCampaignPageState(campaignRepository);
  }
}
