/*
 * Supplies an EventRepository that combines a remote and a local event data source. get takes one
 * instance from each provider and passes both to the static bindsEventRepository, which calls the
 * module companion's method of the same name. create builds the factory from the two providers,
 * and the graph then calls get whenever a repository is needed.
 */
package com.zenvitec.booster.internal.di;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BuzzBoosterModule_Companion_BindsEventRepositoryFactory implements Factory<EventRepository> {
  /**
   * Produces the remote source; get calls it before the local one.
   */
  private final Provider<RemoteEventDataSource> remoteDataSourceProvider;

  private final Provider<LocalEventDataSource> localDataSourceProvider;

  public BuzzBoosterModule_Companion_BindsEventRepositoryFactory(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Both providers are called again on every get, so whether two repositories share data sources
    // depends on how those providers are scoped.
    return bindsEventRepository(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static BuzzBoosterModule_Companion_BindsEventRepositoryFactory create(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    return new BuzzBoosterModule_Companion_BindsEventRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Static entry point so other code can build the repository without a factory instance. The
   * module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static EventRepository bindsEventRepository(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource) {
    // checkNotNullFromProvides throws when the module returns null, so a missing repository fails
    // at this point instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(BuzzBoosterModule.Companion.bindsEventRepository(remoteDataSource, localDataSource));
  }
}
