/*
 * Builds a FetchBanners use case around a BannerRepository. get pulls the repository from its
 * provider on each call and passes it to newInstance, which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.banner.domain.usecase;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBanners_Factory implements Factory<FetchBanners> {
  private final Provider<BannerRepository> repositoryProvider;

  public FetchBanners_Factory(Provider<BannerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchBanners get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchBanners_Factory create(Provider<BannerRepository> repositoryProvider) {
    return new FetchBanners_Factory(repositoryProvider);
  }

  /**
   * No null check is needed here, because the result comes straight from a constructor call, which
   * cannot produce null.
   */
  public static FetchBanners newInstance(BannerRepository repository) {
    return new FetchBanners(repository);
  }
}
