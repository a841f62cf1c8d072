/*
 * Builds FetchGifticons on demand: get() asks the repository Provider for an instance each time
 * and hands it to newInstance, which callers can also use directly with a repository they already
 * hold.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGifticons_Factory implements Factory<FetchGifticons> {
  private final Provider<GifticonRepository> gifticonRepositoryProvider;

  public FetchGifticons_Factory(Provider<GifticonRepository> gifticonRepositoryProvider) {
    this.gifticonRepositoryProvider = gifticonRepositoryProvider;
  }

  /**
   * Returns a new FetchGifticons on every call; the factory itself caches nothing.
   */
  @Override
  public FetchGifticons get() {
    return newInstance(gifticonRepositoryProvider.get());
  }

  public static FetchGifticons_Factory create(
      Provider<GifticonRepository> gifticonRepositoryProvider) {
    return new FetchGifticons_Factory(gifticonRepositoryProvider);
  }

  public static FetchGifticons newInstance(GifticonRepository gifticonRepository) {
    return new FetchGifticons(gifticonRepository);
  }
}
