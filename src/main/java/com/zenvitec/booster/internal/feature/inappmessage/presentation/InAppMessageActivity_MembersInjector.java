/*
 * Fills an InAppMessageActivity's skipInAppMessageService and activityNavigator fields from the
 * providers given at construction. injectMembers asks each provider for a value once per call and
 * writes the service before the navigator. The static inject methods each write one field, so a
 * value obtained elsewhere can be set without an instance of this class.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InAppMessageActivity_MembersInjector
    implements MembersInjector<InAppMessageActivity> {
  private final Provider<SkipInAppMessageService> skipInAppMessageServiceProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public InAppMessageActivity_MembersInjector(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.skipInAppMessageServiceProvider = skipInAppMessageServiceProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<InAppMessageActivity> create(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new InAppMessageActivity_MembersInjector(skipInAppMessageServiceProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(InAppMessageActivity instance) {
    // A fresh get() runs for every injected activity, so whether two activities share a service
    // depends on the provider's binding, not on this class.
    injectSkipInAppMessageService(instance, skipInAppMessageServiceProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectSkipInAppMessageService(InAppMessageActivity instance,
      SkipInAppMessageService skipInAppMessageService) {
    instance.skipInAppMessageService = skipInAppMessageService;
  }

  public static void injectActivityNavigator(InAppMessageActivity instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
