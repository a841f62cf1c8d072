package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.HeaderBuilder;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import vc.a_2;

/**
 * Part of the chain: token manager to HeaderBuilder to Interceptor to OkHttpClient to Retrofit to
 * BuzzBoosterApi. Changing one signature changes the factory after it.
 */
public final class NetworkModule_Companion_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  private final a_2<String> appKeyProvider;

  private final a_2<AuthorizationTokenManager> tokenManagerProvider;

  public NetworkModule_Companion_ProvideHeaderBuilderFactory(a_2<String> appKeyProvider,
      a_2<AuthorizationTokenManager> tokenManagerProvider) {
    this.appKeyProvider = appKeyProvider;
    this.tokenManagerProvider = tokenManagerProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Both inputs are fetched per call. This factory holds only the providers, never a
    // HeaderBuilder.
    return provideHeaderBuilder(appKeyProvider.get(), tokenManagerProvider.get());
  }

  public static NetworkModule_Companion_ProvideHeaderBuilderFactory create(
      a_2<String> appKeyProvider, a_2<AuthorizationTokenManager> tokenManagerProvider) {
    return new NetworkModule_Companion_ProvideHeaderBuilderFactory(appKeyProvider, tokenManagerProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String appKey,
      AuthorizationTokenManager tokenManager) {
    return Preconditions.d(NetworkModule.Companion.provideHeaderBuilder(appKey, tokenManager));
  }
}
