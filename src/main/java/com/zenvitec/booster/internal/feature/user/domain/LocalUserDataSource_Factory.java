/*
 * Creates LocalUserDataSource objects backed by Android SharedPreferences, taking the preferences
 * from a provider only when get() is called. newInstance builds one directly from a given
 * preferences object.
 */
package com.zenvitec.booster.internal.feature.user.domain;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalUserDataSource_Factory implements Factory<LocalUserDataSource> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LocalUserDataSource_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static LocalUserDataSource_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new LocalUserDataSource_Factory(preferencesProvider);
  }

  public static LocalUserDataSource newInstance(SharedPreferences preferences) {
    return new LocalUserDataSource(preferences);
  }

  @Override
  public LocalUserDataSource get() {
    // Builds a new data source on each call, around whatever preferences object the provider
    // returns.
    return newInstance(preferencesProvider.get());
  }
}
