package com.zenvitec.booster.internal.feature.reward.presentation;

import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import mb.b_2;

import vc.a_2;

/**
 * Assembles an FCMNotificationHandler from a renderer, a token sender and a navigator.
 */
public final class FCMNotificationHandler_Factory implements b_2<FCMNotificationHandler> {
  private final a_2<MessageRenderer> rendererProvider;

  private final a_2<SendFCMToken> tokenProvider;

  private final a_2<ActivityNavigator> navigatorProvider;

  public FCMNotificationHandler_Factory(a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> tokenProvider, a_2<ActivityNavigator> navigatorProvider) {
    this.rendererProvider = rendererProvider;
    this.tokenProvider = tokenProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static FCMNotificationHandler_Factory create(a_2<MessageRenderer> rendererProvider,
      a_2<SendFCMToken> tokenProvider, a_2<ActivityNavigator> navigatorProvider) {
    return new FCMNotificationHandler_Factory(rendererProvider, tokenProvider, navigatorProvider);
  }

  /**
   * Builds the handler directly from already resolved dependencies and skips the supplier fields.
   */
  public static FCMNotificationHandler newInstance(MessageRenderer renderer, SendFCMToken token,
      ActivityNavigator navigator) {
    return new FCMNotificationHandler(renderer, token, navigator);
  }

  @Override
  public FCMNotificationHandler get() {
    // Each get() resolves all three dependencies again and returns a new handler. The argument
    // order follows the constructor's parameters.
    return newInstance(rendererProvider.get(), tokenProvider.get(), navigatorProvider.get());
  }
}
