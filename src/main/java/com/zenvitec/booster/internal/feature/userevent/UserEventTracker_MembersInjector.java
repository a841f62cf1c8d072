package com.zenvitec.booster.internal.feature.userevent;

import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import dagger.MembersInjector;

/**
 * Sets the sendBIEvent field on a UserEventTracker that already exists. injectMembers asks the
 * stored provider for a SendBIEvent and passes it to the static injectSendBIEvent, which assigns
 * the field directly; injecting again replaces the earlier value.
 */
public final class UserEventTracker_MembersInjector implements MembersInjector<UserEventTracker> {
  private final javax.inject.Provider<SendBIEvent> sendBIEventProvider;

  public UserEventTracker_MembersInjector(javax.inject.Provider<SendBIEvent> sendBIEventProvider) {
    this.sendBIEventProvider = sendBIEventProvider;
  }

  public static MembersInjector<UserEventTracker> create(javax.inject.Provider<SendBIEvent> sendBIEventProvider) {
    return new UserEventTracker_MembersInjector(sendBIEventProvider);
  }

  public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
    instance.sendBIEvent = sendBIEvent;
  }

  @Override
  public void injectMembers(UserEventTracker instance) {
    injectSendBIEvent(instance, sendBIEventProvider.get());
  }
}
