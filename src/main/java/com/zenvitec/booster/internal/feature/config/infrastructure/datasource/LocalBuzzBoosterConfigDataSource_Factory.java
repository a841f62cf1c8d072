package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import android.content.SharedPreferences;

import cc.b_2;

import com.google.gson.Gson;

import kd.a_2;

public final class LocalBuzzBoosterConfigDataSource_Factory implements b_2<LocalBuzzBoosterConfigDataSource> {
  private final a_2<Gson> gsonProvider;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public LocalBuzzBoosterConfigDataSource_Factory(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalBuzzBoosterConfigDataSource get() {
    // Gson is requested before SharedPreferences. Every call yields a new data source, and this
    // factory caches nothing.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalBuzzBoosterConfigDataSource_Factory create(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new LocalBuzzBoosterConfigDataSource_Factory(gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Parameter order is Gson then SharedPreferences, the same order the constructor takes.
   */
  public static LocalBuzzBoosterConfigDataSource newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new LocalBuzzBoosterConfigDataSource(gson, sharedPreferences);
  }
}
