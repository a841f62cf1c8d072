/*
 * Supplies a LocalEventDataSource built over the EventDatabase taken from its provider; the
 * database is requested anew on each get(), and newInstance lets a caller pass one in directly.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalEventDataSource_Factory implements Factory<LocalEventDataSource> {
  private final Provider<EventDatabase> databaseProvider;

  public LocalEventDataSource_Factory(Provider<EventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return newInstance(databaseProvider.get());
  }

  public static LocalEventDataSource_Factory create(Provider<EventDatabase> databaseProvider) {
    return new LocalEventDataSource_Factory(databaseProvider);
  }

  public static LocalEventDataSource newInstance(EventDatabase database) {
    return new LocalEventDataSource(database);
  }
}
