package com.zenvitec.booster.internal.feature.userevent;

import com.zenvitec.booster.internal.feature.bievent.domain.SendBIEvent;

import lb.a_2;

/**
 * Sets the sendBIEvent field on an existing UserEventTracker instead of constructing one.
 */
public final class UserEventTracker_MembersInjector implements a_2<UserEventTracker> {
  private final vc.a_2<SendBIEvent> sendBIEventProvider;

  public UserEventTracker_MembersInjector(vc.a_2<SendBIEvent> sendBIEventProvider) {
    this.sendBIEventProvider = sendBIEventProvider;
  }

  public static a_2<UserEventTracker> create(vc.a_2<SendBIEvent> sendBIEventProvider) {
    return new UserEventTracker_MembersInjector(sendBIEventProvider);
  }

  public static void injectSendBIEvent(UserEventTracker instance, SendBIEvent sendBIEvent) {
    // This writes the field directly, so sendBIEvent must stay non-private in UserEventTracker.
    instance.sendBIEvent = sendBIEvent;
  }

  @Override
  public void injectMembers(UserEventTracker instance) {
    injectSendBIEvent(instance, sendBIEventProvider.get());
  }
}
