/*
 * Creates LocalCampaignDataSource from a Gson and a SharedPreferences, each drawn from its own
 * provider. create stores both providers; get asks each for a value and hands the pair to
 * newInstance, which calls the constructor with Gson first.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class LocalCampaignDataSource_Factory implements Factory<LocalCampaignDataSource> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LocalCampaignDataSource_Factory(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalCampaignDataSource get() {
    // Java evaluates arguments left to right, so the Gson provider is asked before the
    // SharedPreferences one, and a new data source is built on every call.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalCampaignDataSource_Factory create(Provider<Gson> gsonProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LocalCampaignDataSource_Factory(gsonProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order matches the constructor, Gson then SharedPreferences; both types differ, so a
   * swap would not compile.
   */
  public static LocalCampaignDataSource newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new LocalCampaignDataSource(gson, sharedPreferences);
  }
}
