/*
 * Creates an EventSender around the EventRepository taken from the injected provider, asking the
 * provider again on every get() call.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventSender_Factory implements Factory<EventSender> {
  private final Provider<EventRepository> repositoryProvider;

  public EventSender_Factory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EventSender get() {
    return newInstance(repositoryProvider.get());
  }

  public static EventSender_Factory create(Provider<EventRepository> repositoryProvider) {
    return new EventSender_Factory(repositoryProvider);
  }

  /**
   * Same construction as get(), but with the repository passed in directly rather than drawn from
   * a provider.
   */
  public static EventSender newInstance(EventRepository repository) {
    return new EventSender(repository);
  }
}
