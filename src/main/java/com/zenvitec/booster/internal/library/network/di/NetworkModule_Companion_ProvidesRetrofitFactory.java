/*
 * Dagger factory that assembles Retrofit from a Gson, an OkHttpClient and a base URL string by
 * calling NetworkModule.Companion.providesRetrofit. Its Retrofit is what the BuzzBoosterApi
 * factory turns into the service, and relative routes such as "sdk/{appKey}/config" resolve
 * against that base URL.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * A bare String binding. If it reaches Retrofit.Builder.baseUrl, a path not ending in "/" is
   * rejected with IllegalArgumentException.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_Companion_ProvidesRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in argument order: Gson, then the client, then the base URL.
    return providesRetrofit(gsonProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_Companion_ProvidesRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider) {
    return new NetworkModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, baseUrlProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient,
      String baseUrl) {
    // checkNotNullFromProvides throws on a null Retrofit, so the API factory never receives one.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesRetrofit(gson, okHttpClient, baseUrl));
  }
}
