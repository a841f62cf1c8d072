/*
 * Stateless Dagger factory for the Gson instance from NetworkModule.Companion.providesGson.
 * create() returns one shared factory, while get() calls the module method anew each time; the
 * Gson type matches the Retrofit factory's first input.
 */
package com.zenvitec.booster.internal.library.network.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static NetworkModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.providesGson());
  }

  /**
   * The JVM builds the instance when this class is first touched, which happens only inside
   * create().
   */
  private static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvidesGsonFactory INSTANCE = new NetworkModule_Companion_ProvidesGsonFactory();
  }
}
