/*
 * Sets the image loader field of an existing BoxedInformationView. injectMembers takes a fresh
 * value from the provider on each call and hands it to the static injectImageLoader, which writes
 * the field directly. That setter can also be used alone with a value already in hand.
 */
package com.zenvitec.booster.internal.feature.component;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class BoxedInformationView_MembersInjector implements MembersInjector<BoxedInformationView> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BoxedInformationView> create(Provider<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
