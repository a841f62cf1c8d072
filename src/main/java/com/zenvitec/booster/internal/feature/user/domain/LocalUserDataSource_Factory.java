package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import mb.b_2;

import vc.a_2;

/**
 * Creates a LocalUserDataSource around the supplied SharedPreferences.
 */
public final class LocalUserDataSource_Factory implements b_2<LocalUserDataSource> {
  private final a_2<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static LocalUserDataSource_Factory create(
      a_2<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }

  @Override
  public LocalUserDataSource get() {
    // Returns a new data source on every call, though the preferences object may still be shared.
    return newInstance(preferencesProvider.get());
  }
}
