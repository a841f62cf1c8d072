package com.zenvitec.booster.internal.feature.component;

import bc.a_2;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills only the image loader field of an existing item.
 */
public final class SecretRewardItem_MembersInjector implements a_2<SecretRewardItem> {
  private final kd.a_2<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(kd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static a_2<SecretRewardItem> create(kd.a_2<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    // The provider is asked on every call, so a second injection overwrites the first loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
