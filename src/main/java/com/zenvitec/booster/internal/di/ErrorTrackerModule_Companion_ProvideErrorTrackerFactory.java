/*
 * Supplies the error tracker, a SentryLight, by passing the Context from its provider to the
 * ErrorTrackerModule companion's provideErrorTracker. get, create and the static method follow the
 * same pattern as the other module factories in this package.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ErrorTrackerModule_Companion_ProvideErrorTrackerFactory implements Factory<SentryLight> {
  private final Provider<Context> contextProvider;

  public ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SentryLight get() {
    return provideErrorTracker(contextProvider.get());
  }

  public static ErrorTrackerModule_Companion_ProvideErrorTrackerFactory create(
      Provider<Context> contextProvider) {
    return new ErrorTrackerModule_Companion_ProvideErrorTrackerFactory(contextProvider);
  }

  /**
   * checkNotNullFromProvides throws if the companion returns null, so a tracker that could not be
   * built surfaces here.
   */
  public static SentryLight provideErrorTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(ErrorTrackerModule.Companion.provideErrorTracker(context));
  }
}
