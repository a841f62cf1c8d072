/*
 * Builds FetchInAppMessages on demand: get() takes an InAppMessageRepository from the Provider on
 * every call, and newInstance wraps a repository the caller already holds.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FetchInAppMessages_Factory implements Factory<FetchInAppMessages> {
  private final Provider<InAppMessageRepository> inAppMessageRepositoryProvider;

  public FetchInAppMessages_Factory(
      Provider<InAppMessageRepository> inAppMessageRepositoryProvider) {
    this.inAppMessageRepositoryProvider = inAppMessageRepositoryProvider;
  }

  /**
   * Returns a new FetchInAppMessages each time; nothing is cached here.
   */
  @Override
  public FetchInAppMessages get() {
    return newInstance(inAppMessageRepositoryProvider.get());
  }

  public static FetchInAppMessages_Factory create(
      Provider<InAppMessageRepository> inAppMessageRepositoryProvider) {
    return new FetchInAppMessages_Factory(inAppMessageRepositoryProvider);
  }

  public static FetchInAppMessages newInstance(InAppMessageRepository inAppMessageRepository) {
    return new FetchInAppMessages(inAppMessageRepository);
  }
}
