/*
 * Builds an EventRepositoryImpl from four providers: the remote and local event data sources and
 * two callbacks, one taking an Event and one taking a Throwable. Each get() asks every provider
 * for a value and passes them to the constructor in that fixed order, so whether instances are
 * shared depends on the providers, not on this factory.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import kotlin.jvm.functions.Function1;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;

public final class EventRepositoryImpl_Factory implements Factory<EventRepositoryImpl> {
  private final Provider<RemoteEventDataSource> remoteDataSourceProvider;

  private final Provider<LocalEventDataSource> localDataSourceProvider;

  private final Provider<Function1<? super Event, Unit>> successHandlerProvider;

  private final Provider<Function1<? super Throwable, Unit>> errorHandlerProvider;

  public EventRepositoryImpl_Factory(Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider,
      Provider<Function1<? super Event, Unit>> successHandlerProvider,
      Provider<Function1<? super Throwable, Unit>> errorHandlerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.successHandlerProvider = successHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Providers are queried left to right; if one throws, construction stops before the repository
    // exists.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), successHandlerProvider.get(), errorHandlerProvider.get());
  }

  public static EventRepositoryImpl_Factory create(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider,
      Provider<Function1<? super Event, Unit>> successHandlerProvider,
      Provider<Function1<? super Throwable, Unit>> errorHandlerProvider) {
    return new EventRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, successHandlerProvider, errorHandlerProvider);
  }

  /**
   * Bypasses the providers so callers can pass ready dependencies straight to the constructor.
   */
  public static EventRepositoryImpl newInstance(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource, Function1<? super Event, Unit> successHandler,
      Function1<? super Throwable, Unit> errorHandler) {
    return new EventRepositoryImpl(remoteDataSource, localDataSource, successHandler, errorHandler);
  }
}
