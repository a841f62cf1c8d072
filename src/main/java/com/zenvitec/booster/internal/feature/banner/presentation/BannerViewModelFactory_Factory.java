/*
 * Builds BannerViewModelFactory instances for Dagger from three providers: the FetchBanners use
 * case, the user id string and FetchBuzzBoosterConfig. create only stores the providers, and
 * nothing is resolved until get() runs. Each get() call asks every provider again and passes the
 * results to newInstance. Whether two factories share a use case or a user id therefore depends on
 * how those providers are scoped. newInstance also lets a caller build the factory directly from
 * ready values, without providers.
 */
package com.zenvitec.booster.internal.feature.banner.presentation;

import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BannerViewModelFactory_Factory implements Factory<BannerViewModelFactory> {
  private final Provider<FetchBanners> fetchBannersProvider;

  private final Provider<String> userIdProvider;

  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  public BannerViewModelFactory_Factory(Provider<FetchBanners> fetchBannersProvider,
      Provider<String> userIdProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    this.fetchBannersProvider = fetchBannersProvider;
    this.userIdProvider = userIdProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
  }

  @Override
  public BannerViewModelFactory get() {
    return newInstance(fetchBannersProvider.get(), userIdProvider.get(), fetchBuzzBoosterConfigProvider.get());
  }

  public static BannerViewModelFactory_Factory create(Provider<FetchBanners> fetchBannersProvider,
      Provider<String> userIdProvider,
      Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider) {
    return new BannerViewModelFactory_Factory(fetchBannersProvider, userIdProvider, fetchBuzzBoosterConfigProvider);
  }

  public static BannerViewModelFactory newInstance(FetchBanners fetchBanners, String userId,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    return new BannerViewModelFactory(fetchBanners, userId, fetchBuzzBoosterConfig);
  }
}
