package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import mb.b_2;

import vc.a_2;

/**
 * Each get() returns a new EventSender built from whatever repository the provider yields at that
 * moment.
 */
public final class EventSender_Factory implements b_2<EventSender> {
  private final a_2<EventRepository> repositoryProvider;

  public EventSender_Factory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventSender get() {
    return newInstance(repositoryProvider.get());
  }

  public static EventSender_Factory create(a_2<EventRepository> repositoryProvider) {
    return new EventSender_Factory(repositoryProvider);
  }

  public static EventSender newInstance(EventRepository repository) {
    return new EventSender(repository);
  }
}
