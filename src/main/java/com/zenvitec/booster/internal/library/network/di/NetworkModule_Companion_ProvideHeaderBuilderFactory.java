/*
 * Dagger factory for the HeaderBuilder used by the network layer. get() resolves a unit id string
 * and an AuthorizationTokenManager from their providers and hands both to
 * NetworkModule.Companion.provideHeaderBuilder. The resulting HeaderBuilder is the type the header
 * interceptor factory consumes.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  private final Provider<String> unitIdProvider;

  private final Provider<AuthorizationTokenManager> tokenManagerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(Provider<String> unitIdProvider,
      Provider<AuthorizationTokenManager> tokenManagerProvider) {
    this.unitIdProvider = unitIdProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Both providers are resolved on every call, so a fresh token manager is obtained each time
    // unless its provider caches.
    return provideHeaderBuilder(unitIdProvider.get(), tokenManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      Provider<String> unitIdProvider, Provider<AuthorizationTokenManager> tokenManagerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(unitIdProvider, tokenManagerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String unitId,
      AuthorizationTokenManager tokenManager) {
    // A null from the module method raises an exception here rather than reaching interceptor
    // construction.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideHeaderBuilder(unitId, tokenManager));
  }
}
