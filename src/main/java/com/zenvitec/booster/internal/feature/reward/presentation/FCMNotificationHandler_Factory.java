/*
 * Assembles FCMNotificationHandler from three dependencies: a MessageRenderer, the SendFCMToken
 * use case and an ActivityNavigator. The constructor and the static create only store the three
 * providers and look nothing up. get() resolves each provider and hands the results to
 * newInstance, which calls the handler's constructor directly. Callers that already hold the three
 * objects can skip the providers and call newInstance themselves.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FCMNotificationHandler_Factory implements Factory<FCMNotificationHandler> {
  private final Provider<MessageRenderer> rendererProvider;

  private final Provider<SendFCMToken> sendFCMTokenProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> sendFCMTokenProvider, Provider<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.sendFCMTokenProvider = sendFCMTokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static FCMNotificationHandler_Factory create(Provider<MessageRenderer> rendererProvider,
      Provider<SendFCMToken> sendFCMTokenProvider, Provider<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(rendererProvider, sendFCMTokenProvider,
        navigatorProvider);
  }

  public static FCMNotificationHandler newInstance(MessageRenderer renderer,
      SendFCMToken sendFCMToken, ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, sendFCMToken, navigator);
  }

  @Override
  public FCMNotificationHandler get() {
    // Providers are resolved left to right (renderer, token sender, navigator), and the argument
    // order must match newInstance; each call returns a new handler.
    return newInstance(rendererProvider.get(), sendFCMTokenProvider.get(), navigatorProvider.get());
  }
}
