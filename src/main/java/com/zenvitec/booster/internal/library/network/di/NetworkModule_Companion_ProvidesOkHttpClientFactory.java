/*
 * Dagger factory that builds the OkHttpClient from a single Interceptor through
 * NetworkModule.Companion.providesOkHttpClient. The client it returns is the type the Retrofit
 * factory takes as its second input.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Interceptor> interceptorProvider;

  public NetworkModule_Companion_ProvidesOkHttpClientFactory(Provider<Interceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() asks the module for a client built around the current interceptor; only one
    // Interceptor is injected here.
    return providesOkHttpClient(interceptorProvider.get());
  }

  public static NetworkModule_Companion_ProvidesOkHttpClientFactory create(
      Provider<Interceptor> interceptorProvider) {
    return new NetworkModule_Companion_ProvidesOkHttpClientFactory(interceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(Interceptor interceptor) {
    // A null client from the module throws here, before Retrofit construction sees it.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesOkHttpClient(interceptor));
  }
}
