/*
 * Dagger factory that hands out the ImageLoader built by
 * ImageLoaderModule.Companion.providesImageLoader. The factory holds no state, so create() returns
 * one shared instance kept in a nested holder class.
 */
package com.zenvitec.booster.internal.library.imageloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageLoaderModule_Companion_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  @Override
  public ImageLoader get() {
    return providesImageLoader();
  }

  public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ImageLoader providesImageLoader() {
    // checkNotNullFromProvides throws if the module returns null, so consumers never receive a
    // null ImageLoader.
    return Preconditions.checkNotNullFromProvides(ImageLoaderModule.Companion.providesImageLoader());
  }

  /**
   * The JVM initializes this nested class only on first access to INSTANCE, giving lazy creation
   * without explicit locking.
   */
  private static final class InstanceHolder {
    private static final ImageLoaderModule_Companion_ProvidesImageLoaderFactory INSTANCE = new ImageLoaderModule_Companion_ProvidesImageLoaderFactory();
  }
}
