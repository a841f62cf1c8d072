package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import mb.b_2;

import vc.a_2;

public final class MyRewardsViewModelFactory_Factory implements b_2<MyRewardsViewModelFactory> {
  private final a_2<FetchBuzzBoosterConfig> configProvider;

  private final a_2<FetchMyRewards> rewardsProvider;

  /**
   * Supplies the app key, which is the third constructor argument after config and rewards.
   */
  private final a_2<String> stringProvider;

  public MyRewardsViewModelFactory_Factory(a_2<FetchBuzzBoosterConfig> configProvider,
      a_2<FetchMyRewards> rewardsProvider, a_2<String> stringProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.stringProvider = stringProvider;
  }

  public static MyRewardsViewModelFactory_Factory create(a_2<FetchBuzzBoosterConfig> configProvider,
      a_2<FetchMyRewards> rewardsProvider, a_2<String> stringProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, stringProvider);
  }

  /**
   * Builds the view-model factory from resolved dependencies. The parameter order must match the
   * MyRewardsViewModelFactory constructor.
   */
  public static MyRewardsViewModelFactory newInstance(FetchBuzzBoosterConfig config,
      FetchMyRewards rewards, String appKey) {
    return new MyRewardsViewModelFactory(config, rewards, appKey);
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // Returns a new MyRewardsViewModelFactory on every call, even when the suppliers hand back
    // shared instances.
    return newInstance(configProvider.get(), rewardsProvider.get(), stringProvider.get());
  }
}
