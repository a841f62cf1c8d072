package com.zenvitec.booster.internal.feature.event.infrastructure;

import com.zenvitec.booster.internal.feature.event.domain.Event;

import id.l_2;

import mb.b_2;

import vc.a_2;

import wc.x_2;

/**
 * Builds EventRepositoryImpl from four providers. Each get() reads every provider again and
 * returns a new repository.
 */
public final class EventRepositoryImpl_Factory implements b_2<EventRepositoryImpl> {
  private final a_2<RemoteEventDataSource> remoteDataSourceProvider;

  private final a_2<LocalEventDataSource> localDataSourceProvider;

  /**
   * Two handlers: one receives each successful Event, the other receives a Throwable.
   */
  private final a_2<l_2<? super Event, x_2>> successHandlerProvider;

  private final a_2<l_2<? super Throwable, x_2>> errorHandlerProvider;

  public EventRepositoryImpl_Factory(a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider,
      a_2<l_2<? super Event, x_2>> successHandlerProvider,
      a_2<l_2<? super Throwable, x_2>> errorHandlerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.successHandlerProvider = successHandlerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EventRepositoryImpl get() {
    // Arguments go in the constructor's order: remote, local, success handler, error handler.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), successHandlerProvider.get(), errorHandlerProvider.get());
  }

  public static EventRepositoryImpl_Factory create(
      a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider,
      a_2<l_2<? super Event, x_2>> successHandlerProvider,
      a_2<l_2<? super Throwable, x_2>> errorHandlerProvider) {
    return new EventRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider, successHandlerProvider, errorHandlerProvider);
  }

  /**
   * Builds a repository directly from ready values, without going through any provider.
   */
  public static EventRepositoryImpl newInstance(RemoteEventDataSource remoteDataSource,
      LocalEventDataSource localDataSource, l_2<? super Event, x_2> successHandler,
      l_2<? super Throwable, x_2> errorHandler) {
    return new EventRepositoryImpl(remoteDataSource, localDataSource, successHandler, errorHandler);
  }
}
