package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import cc.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import kd.a_2;

/**
 * Builds a new CampaignActionServiceImpl on every get() call and caches nothing.
 */
public final class CampaignActionServiceImpl_Factory  implements b_2<CampaignActionServiceImpl> {
  private final a_2<BuzzBoosterApi> buzzBoosterApiProvider;

  public CampaignActionServiceImpl_Factory(a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
  }

  @Override
  public CampaignActionServiceImpl get() {
    // The API is requested from the provider each time, not stored in this factory.
    return newInstance(buzzBoosterApiProvider.get());
  }

  public static CampaignActionServiceImpl_Factory create(a_2<BuzzBoosterApi> buzzBoosterApiProvider) {
    return new CampaignActionServiceImpl_Factory(buzzBoosterApiProvider);
  }

  public static CampaignActionServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi) {
    return new CampaignActionServiceImpl(buzzBoosterApi);
  }
}
