/*
 * Supplies a SharedPreferences obtained from a Context. get resolves the Context and passes it to
 * the module companion's providesSharedPreferences through the static method, and create wraps the
 * Context provider for the graph.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new BuzzBoosterModule_Companion_ProvidesSharedPreferencesFactory(contextProvider);
  }

  /**
   * The result goes through checkNotNullFromProvides, so anyone who receives SharedPreferences
   * from the graph never gets null.
   */
  public static SharedPreferences providesSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(BuzzBoosterModule.Companion.providesSharedPreferences(context));
  }
}
