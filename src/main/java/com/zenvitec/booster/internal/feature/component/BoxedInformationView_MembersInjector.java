package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills only the image loader field of a view that is already built.
 */
public final class BoxedInformationView_MembersInjector implements a_2<BoxedInformationView> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static a_2<BoxedInformationView> create(kd.a_2<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    // The provider is queried on each call, so injecting again overwrites the earlier loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
