/*
 * Creates RemoteCampaignDataSource from a BuzzBoosterApi and an app key string. create stores one
 * provider for each; get fetches both and forwards them through newInstance to the constructor,
 * producing a new data source on every call.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteCampaignDataSource_Factory
    implements Factory<RemoteCampaignDataSource> {
  private final Provider<BuzzBoosterApi> buzzBoosterApiProvider;

  /**
   * Supplies the appKey argument. Since the type is plain String, a wrong string binding would
   * still compile.
   */
  private final Provider<String> appKeyProvider;

  public RemoteCampaignDataSource_Factory(Provider<BuzzBoosterApi> buzzBoosterApiProvider,
      Provider<String> appKeyProvider) {
    this.buzzBoosterApiProvider = buzzBoosterApiProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public RemoteCampaignDataSource get() {
    // The API provider is asked before the app key provider because Java evaluates arguments left
    // to right; neither value is cached.
    return newInstance(buzzBoosterApiProvider.get(), appKeyProvider.get());
  }

  public static RemoteCampaignDataSource_Factory create(
      Provider<BuzzBoosterApi> buzzBoosterApiProvider, Provider<String> appKeyProvider) {
    return new RemoteCampaignDataSource_Factory(buzzBoosterApiProvider, appKeyProvider);
  }

  /**
   * Direct construction path; the appKey is passed through as given, with no check for null or
   * empty.
   */
  public static RemoteCampaignDataSource newInstance(BuzzBoosterApi buzzBoosterApi,
      String appKey) {
    return new RemoteCampaignDataSource(buzzBoosterApi, appKey);
  }
}
