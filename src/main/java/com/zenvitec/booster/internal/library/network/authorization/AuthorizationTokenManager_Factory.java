/*
 * Dagger factory that builds an AuthorizationTokenManager from a Context and an app key string.
 * Both are pulled from their providers only when get() runs, and each get() constructs a new
 * manager through newInstance.
 */
package com.zenvitec.booster.internal.library.network.authorization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorizationTokenManager_Factory implements Factory<AuthorizationTokenManager> {
  private final Provider<Context> contextProvider;

  /**
   * A bare String binding, passed through as the appKey constructor argument.
   */
  private final Provider<String> appKeyProvider;

  public AuthorizationTokenManager_Factory(Provider<Context> contextProvider,
      Provider<String> appKeyProvider) {
    this.contextProvider = contextProvider;
    this.appKeyProvider = appKeyProvider;
  }

  @Override
  public AuthorizationTokenManager get() {
    // The Context goes first and the app key second, matching the AuthorizationTokenManager
    // constructor.
    return newInstance(contextProvider.get(), appKeyProvider.get());
  }

  public static AuthorizationTokenManager_Factory create(Provider<Context> contextProvider,
      Provider<String> appKeyProvider) {
    return new AuthorizationTokenManager_Factory(contextProvider, appKeyProvider);
  }

  public static AuthorizationTokenManager newInstance(Context context, String appKey) {
    return new AuthorizationTokenManager(context, appKey);
  }
}
