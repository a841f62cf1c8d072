/*
 * Produces a FetchExternalPointPlugin whose only dependency is the config-fetching use case, drawn
 * from the provider on each get(). create wraps a provider in a new factory, while newInstance
 * builds the plugin straight from a given use case.
 */
package com.zenvitec.booster.internal.feature.externalpoint.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchExternalPointPlugin_Factory implements Factory<FetchExternalPointPlugin> {
  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public FetchExternalPointPlugin_Factory(Provider<FetchBuzzBoosterConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    return newInstance(configProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      Provider<FetchBuzzBoosterConfig> configProvider) {
    return new FetchExternalPointPlugin_Factory(configProvider);
  }

  public static FetchExternalPointPlugin newInstance(FetchBuzzBoosterConfig config) {
    return new FetchExternalPointPlugin(config);
  }
}
