/*
 * Supplies ActivityNavigator instances to Dagger: get() pulls a Context from the held provider and
 * passes it to newInstance, so each call builds a new navigator.
 */
package com.zenvitec.booster.internal.library.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNavigator_Factory implements Factory<ActivityNavigator> {
  private final Provider<Context> contextProvider;

  public ActivityNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    // The Context is fetched only when get() runs, not when the factory is constructed.
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigator_Factory create(Provider<Context> contextProvider) {
    return new ActivityNavigator_Factory(contextProvider);
  }

  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
