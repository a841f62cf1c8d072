/*
 * Produces MyRewardsViewModelFactory from the FetchBuzzBoosterConfig and FetchMyRewards use cases
 * and a user id string. The constructor and create only store providers. get() resolves all three
 * and passes them by position to newInstance, which calls the constructor. The user id is
 * therefore read each time get() runs, not when this factory is built.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.reward.domain.usecase.FetchMyRewards;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRewardsViewModelFactory_Factory implements Factory<MyRewardsViewModelFactory> {
  private final Provider<FetchBuzzBoosterConfig> configProvider;

  private final Provider<FetchMyRewards> rewardsProvider;

  /**
   * Supplies the user id, which is the third constructor argument after config and rewards.
   */
  private final Provider<String> userIdProvider;

  public MyRewardsViewModelFactory_Factory(Provider<FetchBuzzBoosterConfig> configProvider,
      Provider<FetchMyRewards> rewardsProvider, Provider<String> userIdProvider) {
    this.configProvider = configProvider;
    this.rewardsProvider = rewardsProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MyRewardsViewModelFactory_Factory create(Provider<FetchBuzzBoosterConfig> configProvider,
      Provider<FetchMyRewards> rewardsProvider, Provider<String> userIdProvider) {
    return new MyRewardsViewModelFactory_Factory(configProvider, rewardsProvider, userIdProvider);
  }

  public static MyRewardsViewModelFactory newInstance(FetchBuzzBoosterConfig config,
      FetchMyRewards rewards, String userId) {
    // Returns a new MyRewardsViewModelFactory on every call; nothing here keeps or reuses an
    // earlier one.
    return new MyRewardsViewModelFactory(config, rewards, userId);
  }

  @Override
  public MyRewardsViewModelFactory get() {
    // Each provider is called once per get(), in the order config, rewards, user id.
    return newInstance(configProvider.get(), rewardsProvider.get(), userIdProvider.get());
  }
}
