/*
 * Assembles CampaignRepositoryImpl from a remote and a local campaign data source. create stores a
 * provider for each; get fetches one of each and passes them, remote first, to newInstance, which
 * calls the constructor. Nothing is cached, so each repository gets whatever its providers return.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource;
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource;

import javax.inject.Provider;

public final class CampaignRepositoryImpl_Factory
    implements Factory<CampaignRepositoryImpl> {
  private final Provider<RemoteCampaignDataSource> remoteCampaignDataSourceProvider;

  private final Provider<LocalCampaignDataSource> localCampaignDataSourceProvider;

  public CampaignRepositoryImpl_Factory(
      Provider<RemoteCampaignDataSource> remoteCampaignDataSourceProvider,
      Provider<LocalCampaignDataSource> localCampaignDataSourceProvider) {
    this.remoteCampaignDataSourceProvider = remoteCampaignDataSourceProvider;
    this.localCampaignDataSourceProvider = localCampaignDataSourceProvider;
  }

  @Override
  public CampaignRepositoryImpl get() {
    // The remote provider is asked before the local one; if those providers build new objects per
    // call, as LocalCampaignDataSource_Factory and RemoteCampaignDataSource_Factory do, two
    // repositories would hold separate data sources.
    return newInstance(remoteCampaignDataSourceProvider.get(), localCampaignDataSourceProvider.get());
  }

  /**
   * Both parameters are providers of distinct types, so a swapped order is caught by the compiler.
   */
  public static CampaignRepositoryImpl_Factory create(
      Provider<RemoteCampaignDataSource> remoteCampaignDataSourceProvider,
      Provider<LocalCampaignDataSource> localCampaignDataSourceProvider) {
    return new CampaignRepositoryImpl_Factory(remoteCampaignDataSourceProvider, localCampaignDataSourceProvider);
  }

  /**
   * Takes both data sources already built, remote then local, and builds the repository without
   * touching any provider.
   */
  public static CampaignRepositoryImpl newInstance(RemoteCampaignDataSource remoteCampaignDataSource,
      LocalCampaignDataSource localCampaignDataSource) {
    return new CampaignRepositoryImpl(remoteCampaignDataSource, localCampaignDataSource);
  }
}
