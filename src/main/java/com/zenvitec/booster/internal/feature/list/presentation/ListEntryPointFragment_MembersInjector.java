/*
 * Sets a ListEntryPointFragment's view-model factory and image loader fields. injectMembers reads
 * each provider once per call and assigns the factory before the loader, and each static inject
 * method assigns a single field. Injection has to run before the fragment uses either field, since
 * nothing here sets them any other way.
 */
package com.zenvitec.booster.internal.feature.list.presentation;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListEntryPointFragment_MembersInjector
    implements MembersInjector<ListEntryPointFragment> {
  private final Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ListEntryPointFragment_MembersInjector(
      Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ListEntryPointFragment> create(
      Provider<ListEntryPointViewModelFactory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ListEntryPointFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ListEntryPointFragment instance) {
    // A new get() runs per injected fragment, so sharing across fragments is decided by the
    // providers' bindings.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectViewModelFactory(ListEntryPointFragment instance,
      ListEntryPointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ListEntryPointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
