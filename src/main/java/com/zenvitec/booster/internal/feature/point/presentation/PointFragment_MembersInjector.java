/*
 * Sets a PointFragment's view-model factory and image loader from the providers given at
 * construction. injectMembers reads each provider once per call and assigns the factory before the
 * loader. Each static inject method writes one field for a value the caller already holds.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointFragment_MembersInjector implements MembersInjector<PointFragment> {
  private final Provider<PointViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PointFragment_MembersInjector(Provider<PointViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PointFragment> create(
      Provider<PointViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PointFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PointFragment instance) {
    // Runs once per fragment; both fields must be set before the fragment uses them, since nothing
    // here fills them any other way.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(PointFragment instance,
      PointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(PointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
