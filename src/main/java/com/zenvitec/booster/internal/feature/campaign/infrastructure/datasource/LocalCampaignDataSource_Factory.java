package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import android.content.SharedPreferences;

import cc.b_2;

import com.google.gson.Gson;

import kd.a_2;

/**
 * Builds a new LocalCampaignDataSource on each get() call from two providers.
 */
public final class LocalCampaignDataSource_Factory implements b_2<LocalCampaignDataSource> {
  private final a_2<Gson> gsonProvider;

  private final a_2<SharedPreferences> sharedPreferencesProvider;

  public LocalCampaignDataSource_Factory(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    this.gsonProvider = gsonProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public LocalCampaignDataSource get() {
    // Gson is fetched before SharedPreferences, matching the constructor order. The two types
    // differ, so swapping the arguments fails to compile.
    return newInstance(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static LocalCampaignDataSource_Factory create(a_2<Gson> gsonProvider,
      a_2<SharedPreferences> sharedPreferencesProvider) {
    return new LocalCampaignDataSource_Factory(gsonProvider, sharedPreferencesProvider);
  }

  public static LocalCampaignDataSource newInstance(Gson gson,
      SharedPreferences sharedPreferences) {
    return new LocalCampaignDataSource(gson, sharedPreferences);
  }
}
