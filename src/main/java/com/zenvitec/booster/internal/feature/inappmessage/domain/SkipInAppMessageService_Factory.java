/*
 * Builds SkipInAppMessageService around a SharedPreferences instance taken from the Provider on
 * every get(); newInstance accepts one the caller already holds.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SkipInAppMessageService_Factory implements Factory<SkipInAppMessageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SkipInAppMessageService_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A new service per call, built over whatever SharedPreferences the Provider yields then.
   */
  @Override
  public SkipInAppMessageService get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SkipInAppMessageService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SkipInAppMessageService_Factory(sharedPreferencesProvider);
  }

  public static SkipInAppMessageService newInstance(SharedPreferences sharedPreferences) {
    return new SkipInAppMessageService(sharedPreferences);
  }
}
