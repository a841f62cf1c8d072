/*
 * Fills the two injected fields of ExternalPointExchangeActivity: the FetchBuzzBoosterConfig use
 * case and a user id String. injectMembers takes one value from each Provider at the moment it
 * runs and writes it straight into the field, so both fields stay unset until injection has run.
 * The static inject methods let a caller set either field alone with a value it already holds.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExternalPointExchangeActivity_MembersInjector
    implements MembersInjector<ExternalPointExchangeActivity> {
  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<String> userIdProvider;

  public ExternalPointExchangeActivity_MembersInjector(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<String> userIdProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.userIdProvider = userIdProvider;
  }

  public static MembersInjector<ExternalPointExchangeActivity> create(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<String> userIdProvider) {
    return new ExternalPointExchangeActivity_MembersInjector(fetchBuzzBoosterConfigProvider, userIdProvider);
  }

  /**
   * Config first, then user id; each get() is called anew on every injection, so what comes back
   * depends on how each Provider is scoped.
   */
  @Override
  public void injectMembers(ExternalPointExchangeActivity instance) {
    injectFetchBuzzBoosterConfig(instance, fetchBuzzBoosterConfigProvider.get());
    injectUserId(instance, userIdProvider.get());
  }

  public static void injectFetchBuzzBoosterConfig(ExternalPointExchangeActivity instance,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
  }

  public static void injectUserId(ExternalPointExchangeActivity instance, String userId) {
    instance.userId = userId;
  }
}
