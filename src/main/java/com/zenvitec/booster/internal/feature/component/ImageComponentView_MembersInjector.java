/*
 * Injects an image loader into an ImageComponentView after construction. create stores the single
 * provider, and injectMembers asks it for a value each time it runs. The static setter then
 * assigns that value to the view's field, so the setter alone works when the loader is already
 * available.
 */
package com.zenvitec.booster.internal.feature.component;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class ImageComponentView_MembersInjector implements MembersInjector<ImageComponentView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public ImageComponentView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ImageComponentView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new ImageComponentView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageComponentView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ImageComponentView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
