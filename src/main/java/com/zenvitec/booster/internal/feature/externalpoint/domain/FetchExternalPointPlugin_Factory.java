package com.zenvitec.booster.internal.feature.externalpoint.domain;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import mb.b_2;

import vc.a_2;

/**
 * Each get() creates a new FetchExternalPointPlugin using the config use case the provider yields
 * at that call.
 */
public final class FetchExternalPointPlugin_Factory implements b_2<FetchExternalPointPlugin> {
  private final a_2<FetchBuzzBoosterConfig> configProvider;

  public FetchExternalPointPlugin_Factory(a_2<FetchBuzzBoosterConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FetchExternalPointPlugin get() {
    return newInstance(configProvider.get());
  }

  public static FetchExternalPointPlugin_Factory create(
      a_2<FetchBuzzBoosterConfig> configProvider) {
    return new FetchExternalPointPlugin_Factory(configProvider);
  }

  public static FetchExternalPointPlugin newInstance(FetchBuzzBoosterConfig config) {
    return new FetchExternalPointPlugin(config);
  }
}
