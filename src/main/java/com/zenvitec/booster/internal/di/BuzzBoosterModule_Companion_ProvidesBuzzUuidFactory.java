/*
 * Provides a String identifier. get takes a Context from its provider and passes it to the module
 * companion's providesBuzzUuid, and create wraps the Context provider. Code that already holds a
 * Context can call the static method directly.
 */
package com.zenvitec.booster.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  public BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return providesBuzzUuid(contextProvider.get());
  }

  public static BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory create(
      Provider<Context> contextProvider) {
    return new BuzzBoosterModule_Companion_ProvidesBuzzUuidFactory(contextProvider);
  }

  public static String providesBuzzUuid(Context context) {
    // A null result from the module throws here, so this String binding never hands null to the
    // code that receives it.
    return Preconditions.checkNotNullFromProvides(BuzzBoosterModule.Companion.providesBuzzUuid(context));
  }
}
