package com.zenvitec.booster.internal.feature.event.infrastructure;

import mb.b_2;

import vc.a_2;

/**
 * Each get() returns a new LocalEventDataSource over the database the provider yields at that
 * call.
 */
public final class LocalEventDataSource_Factory implements b_2<LocalEventDataSource> {
  private final a_2<EventDatabase> databaseProvider;

  public LocalEventDataSource_Factory(a_2<EventDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    return newInstance(databaseProvider.get());
  }

  public static LocalEventDataSource_Factory create(a_2<EventDatabase> databaseProvider) {
    return new LocalEventDataSource_Factory(databaseProvider);
  }

  public static LocalEventDataSource newInstance(EventDatabase database) {
    return new LocalEventDataSource(database);
  }
}
