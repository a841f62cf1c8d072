/*
 * Builds FetchBuzzBoosterConfig instances for Dagger from a BuzzBoosterConfigRepository provider.
 * create stores the provider, and get pulls a repository from it and feeds newInstance, which
 * constructs the use case. A new object results on every get, while whether the repository is
 * shared depends on how its provider is bound.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;

import javax.inject.Provider;

public final class FetchBuzzBoosterConfig_Factory implements Factory<FetchBuzzBoosterConfig> {
  private final Provider<BuzzBoosterConfigRepository> repositoryProvider;

  public FetchBuzzBoosterConfig_Factory(Provider<BuzzBoosterConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBuzzBoosterConfig get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchBuzzBoosterConfig_Factory create(
      Provider<BuzzBoosterConfigRepository> repositoryProvider) {
    return new FetchBuzzBoosterConfig_Factory(repositoryProvider);
  }

  public static FetchBuzzBoosterConfig newInstance(BuzzBoosterConfigRepository repository) {
    return new FetchBuzzBoosterConfig(repository);
  }
}
