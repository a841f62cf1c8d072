package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import mb.b_2;

import vc.a_2;

/**
 * Builds FetchMyRewards from the service held in myRewardsServiceProvider.
 */
public final class FetchMyRewards_Factory implements b_2<FetchMyRewards> {
  private final a_2<MyRewardsService> myRewardsServiceProvider;

  public FetchMyRewards_Factory(a_2<MyRewardsService> myRewardsServiceProvider) {
    this.myRewardsServiceProvider = myRewardsServiceProvider;
  }

  public static FetchMyRewards_Factory create(a_2<MyRewardsService> myRewardsServiceProvider) {
    return new FetchMyRewards_Factory(myRewardsServiceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService myRewardsService) {
    return new FetchMyRewards(myRewardsService);
  }

  @Override
  public FetchMyRewards get() {
    // Every get() makes a new FetchMyRewards. Whether the service is shared depends on what the
    // supplier returns.
    return newInstance(myRewardsServiceProvider.get());
  }
}
