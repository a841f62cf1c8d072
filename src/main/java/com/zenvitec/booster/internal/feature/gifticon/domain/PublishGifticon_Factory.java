/*
 * Builds PublishGifticon on demand: get() takes a repository from the Provider on every call and
 * hands it to newInstance, which also serves callers that already hold a repository.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishGifticon_Factory implements Factory<PublishGifticon> {
  private final Provider<GifticonRepository> gifticonRepositoryProvider;

  public PublishGifticon_Factory(Provider<GifticonRepository> gifticonRepositoryProvider) {
    this.gifticonRepositoryProvider = gifticonRepositoryProvider;
  }

  @Override
  public PublishGifticon get() {
    return newInstance(gifticonRepositoryProvider.get());
  }

  public static PublishGifticon_Factory create(
      Provider<GifticonRepository> gifticonRepositoryProvider) {
    return new PublishGifticon_Factory(gifticonRepositoryProvider);
  }

  /**
   * No caching here; each call wraps the given repository in a new PublishGifticon.
   */
  public static PublishGifticon newInstance(GifticonRepository gifticonRepository) {
    return new PublishGifticon(gifticonRepository);
  }
}
