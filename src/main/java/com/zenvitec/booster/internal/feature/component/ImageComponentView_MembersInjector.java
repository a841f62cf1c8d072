package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills only the image loader field of an existing view.
 */
public final class ImageComponentView_MembersInjector implements a_2<ImageComponentView> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  public ImageComponentView_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static a_2<ImageComponentView> create(kd.a_2<ImageLoader> imageLoaderProvider) {
    return new ImageComponentView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageComponentView instance) {
    // Each call asks the provider again, replacing any loader set earlier.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ImageComponentView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
