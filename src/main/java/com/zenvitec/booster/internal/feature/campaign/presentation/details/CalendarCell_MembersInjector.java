/*
 * Supplies CalendarCell's imageLoader through Dagger's MembersInjector. injectMembers takes an
 * ImageLoader from the provider on each call and hands it to the static injectImageLoader, which
 * writes the cell's field directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarCell_MembersInjector implements MembersInjector<CalendarCell> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public CalendarCell_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CalendarCell> create(Provider<ImageLoader> imageLoaderProvider) {
    return new CalendarCell_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(CalendarCell instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(CalendarCell instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
