/*
 * Dagger factory that turns the Retrofit instance from its provider into a BuzzBoosterApi through
 * the module method. It is the last step of the chain in which Gson and an OkHttpClient feed
 * Retrofit, and Retrofit yields the API service.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory implements Factory<BuzzBoosterApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BuzzBoosterApi get() {
    // Retrofit is requested on each get(), so the service depends on whatever Retrofit instance
    // the provider returns at that moment.
    return providesBuzzBoosterApi$buzz_booster_release(retrofitProvider.get());
  }

  public static NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_Companion_ProvidesBuzzBoosterApi$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static BuzzBoosterApi providesBuzzBoosterApi$buzz_booster_release(Retrofit retrofit) {
    // As in the other provider factories, a null service from the module fails here immediately.
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesBuzzBoosterApi$buzz_booster_release(retrofit));
  }
}
