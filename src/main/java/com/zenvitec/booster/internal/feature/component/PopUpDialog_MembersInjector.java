package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills only the image loader field of an existing dialog.
 */
public final class PopUpDialog_MembersInjector implements a_2<PopUpDialog> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  public PopUpDialog_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static a_2<PopUpDialog> create(kd.a_2<ImageLoader> imageLoaderProvider) {
    return new PopUpDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PopUpDialog instance) {
    // The provider is read per call, so reinjecting replaces the loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PopUpDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
