/*
 * Builds an InAppMessageNavigator from three dependencies: the in-app message skip service, the
 * in-app message fetch use case and the config fetch use case. get() takes one value from each
 * provider and hands them to newInstance in constructor order. create wraps the providers for the
 * component, and newInstance lets a caller that already holds the values construct the navigator
 * directly.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class InAppMessageNavigator_Factory implements Factory<InAppMessageNavigator> {
  private final Provider<SkipInAppMessageService> skipInAppMessageServiceProvider;

  private final Provider<FetchInAppMessages> fetchInAppMessagesProvider;

  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  public InAppMessageNavigator_Factory(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<FetchInAppMessages> fetchInAppMessagesProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    this.skipInAppMessageServiceProvider = skipInAppMessageServiceProvider;
    this.fetchInAppMessagesProvider = fetchInAppMessagesProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
  }

  @Override
  public InAppMessageNavigator get() {
    // All three providers are read on every call, and this factory keeps no instance, so each
    // get() returns a new navigator unless the binding that uses it caches the result.
    return newInstance(skipInAppMessageServiceProvider.get(), fetchInAppMessagesProvider.get(),
        fetchBuzzBoosterConfigProvider.get());
  }

  public static InAppMessageNavigator_Factory create(
      Provider<SkipInAppMessageService> skipInAppMessageServiceProvider,
      Provider<FetchInAppMessages> fetchInAppMessagesProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    return new InAppMessageNavigator_Factory(skipInAppMessageServiceProvider,
        fetchInAppMessagesProvider, fetchBuzzBoosterConfigProvider);
  }

  public static InAppMessageNavigator newInstance(SkipInAppMessageService skipInAppMessageService,
      FetchInAppMessages fetchInAppMessages, FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    return new InAppMessageNavigator(skipInAppMessageService, fetchInAppMessages, fetchBuzzBoosterConfig);
  }
}
