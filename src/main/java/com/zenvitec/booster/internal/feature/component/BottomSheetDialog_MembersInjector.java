/*
 * Fills the image loader and activity navigator fields of a BottomSheetDialog that already exists,
 * using two javax.inject providers. create wraps the providers, and injectMembers takes one value
 * from each and passes it to the matching static setter, which assigns the field directly. The
 * setters can also be called on their own with ready values, skipping the providers.
 */
package com.zenvitec.booster.internal.feature.component;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class BottomSheetDialog_MembersInjector implements MembersInjector<BottomSheetDialog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  public BottomSheetDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<BottomSheetDialog> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ActivityNavigator> activityNavigatorProvider) {
    return new BottomSheetDialog_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectImageLoader(BottomSheetDialog instance, ImageLoader imageLoader) {
    // Assigns the field with no null check, so a null argument is stored as is.
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(BottomSheetDialog instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
