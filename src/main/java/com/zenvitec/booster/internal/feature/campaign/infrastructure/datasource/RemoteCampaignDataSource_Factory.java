package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import cc.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import kd.a_2;

/**
 * Builds a new RemoteCampaignDataSource on each get() call from two providers.
 */
public final class RemoteCampaignDataSource_Factory
    implements b_2<RemoteCampaignDataSource> {
  private final a_2<BuzzBoosterApi> buzzBoosterApiProvider;

  /**
   * Supplies the authKey argument. Since the type is plain String, a wrong string binding would
   * still compile.
   */
  private final a_2<String> stringProvider;

  public RemoteCampaignDataSource_Factory(a_2<BuzzBoosterApi> buzzBoosterApiProvider,
      a_2<String> stringProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    // The API provider is read first, then the key, matching the constructor order.
    return newInstance(buzzBoosterApiProvider.get(), stringProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(
      a_2<BuzzBoosterApi> buzzBoosterApiProvider, a_2<String> stringProvider) {
    return new RemoteCampaignDataSource_Factory(buzzBoosterApiProvider, stringProvider);
  }

  public static RemoteCampaignDataSource newInstance(BuzzBoosterApi buzzBoosterApi,
      String authKey) {
    return new RemoteCampaignDataSource(buzzBoosterApi, authKey);
  }
}
