/*
 * Turns an EventDatabaseImpl into a LocalEventDataSource, forming the middle link of the chain
 * Context to database to local source to repository. get resolves the database from its provider
 * and passes it to the module companion through the static method. The repository factory then
 * receives this source alongside the remote one.
 */
package com.zenvitec.booster.internal.di;

import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory implements Factory<LocalEventDataSource> {
  private final Provider<EventDatabaseImpl> databaseProvider;

  public BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory(
      Provider<EventDatabaseImpl> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalEventDataSource get() {
    // The database provider is resolved first, so if building the database fails, get fails before
    // the module's local-source method is reached.
    return providesLocalEventDataSource(databaseProvider.get());
  }

  public static BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory create(
      Provider<EventDatabaseImpl> databaseProvider) {
    return new BuzzBoosterModule_Companion_ProvidesLocalEventDataSourceFactory(databaseProvider);
  }

  public static LocalEventDataSource providesLocalEventDataSource(EventDatabaseImpl database) {
    // A null data source from the module throws here.
    return Preconditions.checkNotNullFromProvides(BuzzBoosterModule.Companion.providesLocalEventDataSource(database));
  }
}
