/*
 * Holds one LocalUserDataSource provider and writes its value into a NotificationEntryActivity's
 * localUserDataSource field. injectMembers calls the provider once per injection, and the static
 * injectLocalUserDataSource performs the write for a value obtained elsewhere.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the stored-user source of a notification entry screen.
 */
public final class NotificationEntryActivity_MembersInjector
    implements MembersInjector<NotificationEntryActivity> {
  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  public NotificationEntryActivity_MembersInjector(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  public static MembersInjector<NotificationEntryActivity> create(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    return new NotificationEntryActivity_MembersInjector(localUserDataSourceProvider);
  }

  @Override
  public void injectMembers(NotificationEntryActivity instance) {
    // A fresh get() runs per activity instance; whether the same source comes back each time
    // depends on its binding.
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
  }

  public static void injectLocalUserDataSource(NotificationEntryActivity instance,
      LocalUserDataSource localUserDataSource) {
    instance.localUserDataSource = localUserDataSource;
  }
}
