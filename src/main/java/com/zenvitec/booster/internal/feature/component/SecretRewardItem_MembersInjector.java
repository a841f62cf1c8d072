/*
 * Supplies an image loader to an existing SecretRewardItem. The constructor keeps the provider,
 * and injectMembers gets a value from it on each call. The static injectImageLoader assigns that
 * value to the item's field, and a caller with its own loader can use it the same way.
 */
package com.zenvitec.booster.internal.feature.component;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class SecretRewardItem_MembersInjector implements MembersInjector<SecretRewardItem> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SecretRewardItem> create(Provider<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
