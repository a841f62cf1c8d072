package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Sets the image loader and activity navigator on an existing entry view.
 */
public final class PageEntryView_MembersInjector implements a_2<PageEntryView> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  private final kd.a_2<ActivityNavigator> activityNavigatorProvider;

  public PageEntryView_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider,
      kd.a_2<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static a_2<PageEntryView> create(kd.a_2<ImageLoader> imageLoaderProvider,
      kd.a_2<ActivityNavigator> activityNavigatorProvider) {
    return new PageEntryView_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(PageEntryView instance) {
    // The loader is injected before the navigator. If either provider throws, the fields after it
    // stay unset.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectImageLoader(PageEntryView instance, ImageLoader imageLoader) {
    // Assigns the field directly. Nothing here rejects a null loader.
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(PageEntryView instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
