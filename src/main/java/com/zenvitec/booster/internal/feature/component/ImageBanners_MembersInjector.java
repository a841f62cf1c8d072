package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Sets the image loader and activity navigator on a banner view that already exists. The view's
 * constructor plays no part.
 */
public final class ImageBanners_MembersInjector implements a_2<ImageBanners> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  private final kd.a_2<ActivityNavigator> activityNavigatorProvider;

  public ImageBanners_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider,
      kd.a_2<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static a_2<ImageBanners> create(
      kd.a_2<ImageLoader> imageLoaderProvider,
      kd.a_2<ActivityNavigator> activityNavigatorProvider) {
    return new ImageBanners_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(ImageBanners instance) {
    // Values are taken fresh per call, loader before navigator. A throwing navigator provider
    // leaves the loader set and the navigator unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectImageLoader(ImageBanners instance, ImageLoader imageLoader) {
    // Direct field write with no null check, so the field must stay non-private.
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(ImageBanners instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
