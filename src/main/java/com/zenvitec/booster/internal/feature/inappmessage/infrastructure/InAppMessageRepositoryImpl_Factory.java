/*
 * Builds InAppMessageRepositoryImpl around a RemoteInAppMessageDataSource taken from the Provider
 * on every get(). newInstance does the same with a data source the caller already holds, and
 * create only wraps the Provider.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InAppMessageRepositoryImpl_Factory
    implements Factory<InAppMessageRepositoryImpl> {
  private final Provider<RemoteInAppMessageDataSource> remoteInAppMessageDataSourceProvider;

  public InAppMessageRepositoryImpl_Factory(
      Provider<RemoteInAppMessageDataSource> remoteInAppMessageDataSourceProvider) {
    this.remoteInAppMessageDataSourceProvider = remoteInAppMessageDataSourceProvider;
  }

  /**
   * Returns a new repository on every call; the factory keeps no instance.
   */
  @Override
  public InAppMessageRepositoryImpl get() {
    return newInstance(remoteInAppMessageDataSourceProvider.get());
  }

  public static InAppMessageRepositoryImpl_Factory create(
      Provider<RemoteInAppMessageDataSource> remoteInAppMessageDataSourceProvider) {
    return new InAppMessageRepositoryImpl_Factory(remoteInAppMessageDataSourceProvider);
  }

  public static InAppMessageRepositoryImpl newInstance(
      RemoteInAppMessageDataSource remoteInAppMessageDataSource) {
    return new InAppMessageRepositoryImpl(remoteInAppMessageDataSource);
  }
}
