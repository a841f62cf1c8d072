package com.zenvitec.booster.internal.feature.config.domain.usecase;

import cc.b_2;

import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;

import kd.a_2;

public final class FetchBuzzBoosterConfig_Factory implements b_2<FetchBuzzBoosterConfig> {
  private final a_2<BuzzBoosterConfigRepository> repositoryProvider;

  public FetchBuzzBoosterConfig_Factory(a_2<BuzzBoosterConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBuzzBoosterConfig get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchBuzzBoosterConfig_Factory create(
      a_2<BuzzBoosterConfigRepository> repositoryProvider) {
    return new FetchBuzzBoosterConfig_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static FetchBuzzBoosterConfig newInstance(BuzzBoosterConfigRepository repository) {
    return new FetchBuzzBoosterConfig(repository);
  }
}
