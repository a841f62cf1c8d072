/*
 * Fills GifticonListFragment's two injected fields, the view model factory and the image loader,
 * taking one value from each Provider when injectMembers runs. onCreateView reads both fields
 * right after userComponent.inject, so both must be set by then. The static inject methods set a
 * single field with a value the caller already holds.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GifticonListFragment_MembersInjector
    implements MembersInjector<GifticonListFragment> {
  private final Provider<GifticonViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public GifticonListFragment_MembersInjector(
      Provider<GifticonViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<GifticonListFragment> create(
      Provider<GifticonViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new GifticonListFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(GifticonListFragment instance) {
    // Factory first, then image loader; each get() runs anew on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(GifticonListFragment instance,
      GifticonViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(GifticonListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
