/*
 * Declares loading one user's rewards, by user id, as a single asynchronous RxJava result.
 */
package com.zenvitec.booster.internal.feature.reward.domain.usecase;

import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FetchMyRewards use cases by pulling a MyRewardsService from a provider and passing it to
 * the constructor. The static create and newInstance let callers either keep a factory or build
 * one directly from a ready service, and get() joins the two paths.
 */
public final class FetchMyRewards_Factory implements Factory<FetchMyRewards> {
  private final Provider<MyRewardsService> myRewardsServiceProvider;

  public FetchMyRewards_Factory(Provider<MyRewardsService> myRewardsServiceProvider) {
    this.myRewardsServiceProvider = myRewardsServiceProvider;
  }

  public static FetchMyRewards_Factory create(Provider<MyRewardsService> myRewardsServiceProvider) {
    return new FetchMyRewards_Factory(myRewardsServiceProvider);
  }

  public static FetchMyRewards newInstance(MyRewardsService myRewardsService) {
    return new FetchMyRewards(myRewardsService);
  }

  @Override
  public FetchMyRewards get() {
    // The service is looked up again on every call, so whether instances are shared depends on the
    // provider's scope.
    return newInstance(myRewardsServiceProvider.get());
  }
}
