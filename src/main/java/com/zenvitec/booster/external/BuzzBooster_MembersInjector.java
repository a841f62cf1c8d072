/*
 * Fills eight fields of a BuzzBooster, each from its own Provider. injectMembers takes one value
 * from every provider and hands it to the matching static setter. The setters assign the field
 * straight away, so they need only an instance and a value. DaggerBuzzBoosterComponent calls them
 * that way, with objects it builds, without going through these providers.
 */
package com.zenvitec.booster.external;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets BuzzBooster's @Inject fields.
 */
public final class BuzzBooster_MembersInjector implements MembersInjector<BuzzBooster> {
  /**
   * Providers are kept unresolved; nothing is built until injectMembers calls get().
   */
  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<SentryLight> errorTrackerProvider;

  private final Provider<InAppMessageNavigator> inAppMessageNavigatorProvider;

  /**
   * FCMNotificationHandler comes from a provider like the rest; in the component it is the root's
   * cached instance.
   */
  private final Provider<FCMNotificationHandler> fcmNotificationHandlerProvider;

  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  private final Provider<PageNavigator> pageNavigatorProvider;

  /**
   * Only stores the eight providers; each has a different type argument, so two swapped arguments
   * do not compile.
   */
  public BuzzBooster_MembersInjector(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<SendEvent> sendEventProvider, Provider<SentryLight> errorTrackerProvider,
      Provider<InAppMessageNavigator> inAppMessageNavigatorProvider,
      Provider<FCMNotificationHandler> fcmNotificationHandlerProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider,
      Provider<PageNavigator> pageNavigatorProvider) {
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.sendEventProvider = sendEventProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.inAppMessageNavigatorProvider = inAppMessageNavigatorProvider;
    this.fcmNotificationHandlerProvider = fcmNotificationHandlerProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  /**
   * Same as calling the constructor, with the result typed as MembersInjector<BuzzBooster>.
   */
  public static MembersInjector<BuzzBooster> create(
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider,
      Provider<SendEvent> sendEventProvider, Provider<SentryLight> errorTrackerProvider,
      Provider<InAppMessageNavigator> inAppMessageNavigatorProvider,
      Provider<FCMNotificationHandler> fcmNotificationHandlerProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<AuthorizationTokenManager> authorizationTokenManagerProvider,
      Provider<PageNavigator> pageNavigatorProvider) {
    return new BuzzBooster_MembersInjector(fetchBuzzBoosterConfigProvider, sendEventProvider,
        errorTrackerProvider, inAppMessageNavigatorProvider, fcmNotificationHandlerProvider,
        localUserDataSourceProvider, authorizationTokenManagerProvider, pageNavigatorProvider);
  }

  /**
   * Sets every field in declaration order, with one get() per provider per call. A second call on
   * the same instance overwrites all eight fields with whatever the providers return then; these
   * are the same objects only for scoped providers.
   */
  @Override
  public void injectMembers(BuzzBooster instance) {
    injectFetchBuzzBoosterConfig(instance, fetchBuzzBoosterConfigProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectInAppMessageNavigator(instance, inAppMessageNavigatorProvider.get());
    injectFcmNotificationHandler(instance, fcmNotificationHandlerProvider.get());
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectAuthorizationTokenManager(instance, authorizationTokenManagerProvider.get());
    injectPageNavigator(instance, pageNavigatorProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package. No null check is
   * made, so a null value is stored as it is.
   */
  public static void injectFetchBuzzBoosterConfig(BuzzBooster instance,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
  }

  public static void injectSendEvent(BuzzBooster instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectErrorTracker(BuzzBooster instance, SentryLight errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectInAppMessageNavigator(BuzzBooster instance,
      InAppMessageNavigator inAppMessageNavigator) {
    instance.inAppMessageNavigator = inAppMessageNavigator;
  }

  public static void injectFcmNotificationHandler(BuzzBooster instance,
      FCMNotificationHandler fcmNotificationHandler) {
    instance.fcmNotificationHandler = fcmNotificationHandler;
  }

  public static void injectLocalUserDataSource(BuzzBooster instance,
      LocalUserDataSource localUserDataSource) {
    instance.localUserDataSource = localUserDataSource;
  }

  /**
   * The token manager stored is whatever the caller passes; the component passes a fresh one on
   * each inject.
   */
  public static void injectAuthorizationTokenManager(BuzzBooster instance,
      AuthorizationTokenManager authorizationTokenManager) {
    instance.authorizationTokenManager = authorizationTokenManager;
  }

  /**
   * PageNavigator arrives ready-made; the component builds it with new over a
   * FetchBuzzBoosterConfig.
   */
  public static void injectPageNavigator(BuzzBooster instance, PageNavigator pageNavigator) {
    instance.pageNavigator = pageNavigator;
  }
}
