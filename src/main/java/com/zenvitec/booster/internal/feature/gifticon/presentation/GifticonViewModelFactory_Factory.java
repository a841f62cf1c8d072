/*
 * Builds GifticonViewModelFactory from four Providers: the fetch and publish use cases,
 * FetchBrandColorTheme and a String. get() reads every provider again on each call, so each
 * factory it returns holds the values current at that moment. create only wraps the providers;
 * newInstance builds the factory directly from values a caller already has.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The String is the user id (@UserId).
 */
public final class GifticonViewModelFactory_Factory implements Factory<GifticonViewModelFactory> {
  private final Provider<FetchGifticons> fetchGifticonsProvider;

  private final Provider<PublishGifticon> publishGifticonProvider;

  private final Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider;

  /**
   * Supplies the String passed as the constructor's last argument.
   */
  private final Provider<String> userIdProvider;

  public GifticonViewModelFactory_Factory(Provider<FetchGifticons> fetchGifticonsProvider,
      Provider<PublishGifticon> publishGifticonProvider,
      Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<String> userIdProvider) {
    this.fetchGifticonsProvider = fetchGifticonsProvider;
    this.publishGifticonProvider = publishGifticonProvider;
    this.fetchBrandColorThemeProvider = fetchBrandColorThemeProvider;
    this.userIdProvider = userIdProvider;
  }

  @Override
  public GifticonViewModelFactory get() {
    // Arguments follow the constructor's order: fetch, publish, brand color theme, then the
    // String; newInstance takes them in the same order, and swapping the two use case providers
    // would not compile, since their types differ.
    return newInstance(fetchGifticonsProvider.get(), publishGifticonProvider.get(),
        fetchBrandColorThemeProvider.get(), userIdProvider.get());
  }

  public static GifticonViewModelFactory_Factory create(
      Provider<FetchGifticons> fetchGifticonsProvider,
      Provider<PublishGifticon> publishGifticonProvider,
      Provider<FetchBrandColorTheme> fetchBrandColorThemeProvider,
      Provider<String> userIdProvider) {
    return new GifticonViewModelFactory_Factory(fetchGifticonsProvider, publishGifticonProvider,
        fetchBrandColorThemeProvider, userIdProvider);
  }

  /**
   * Returns a new GifticonViewModelFactory on every call and keeps no reference to it.
   */
  public static GifticonViewModelFactory newInstance(FetchGifticons fetchGifticons,
      PublishGifticon publishGifticon, FetchBrandColorTheme fetchBrandColorTheme, String userId) {
    return new GifticonViewModelFactory(fetchGifticons, publishGifticon, fetchBrandColorTheme, userId);
  }
}
