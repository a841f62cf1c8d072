/*
 * Sets the image loader field on an already created PopUpDialog. injectMembers draws a value from
 * the stored provider each time and passes it to injectImageLoader. That static helper assigns the
 * field and can be used directly when the loader is at hand.
 */
package com.zenvitec.booster.internal.feature.component;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class PopUpDialog_MembersInjector implements MembersInjector<PopUpDialog> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public PopUpDialog_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PopUpDialog> create(Provider<ImageLoader> imageLoaderProvider) {
    return new PopUpDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PopUpDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PopUpDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
