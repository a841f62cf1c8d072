/*
 * Dagger factory for LocalBuzzBoosterConfigDataSource, which takes a Gson instance and
 * SharedPreferences. The factory holds one provider for each. get pulls both and passes them to
 * newInstance, which calls the constructor, so each get produces a separate data source.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocalBuzzBoosterConfigDataSource_Factory implements Factory<LocalBuzzBoosterConfigDataSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalBuzzBoosterConfigDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalBuzzBoosterConfigDataSource get() {
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalBuzzBoosterConfigDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalBuzzBoosterConfigDataSource_Factory(gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order matches the constructor, with Gson first and then SharedPreferences. A caller
   * that already holds both objects can use this without any provider.
   */
  public static LocalBuzzBoosterConfigDataSource newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new LocalBuzzBoosterConfigDataSource(gson, sharedPreferences);
  }
}
