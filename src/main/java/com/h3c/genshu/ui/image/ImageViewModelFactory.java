/*
 * Gives Dagger an ImageViewModel. get() forwards to provide(), which reads a DbHelper and a
 * SchedulerProvider from the stored providers. It passes them to the static
 * proxyProvideImageViewModel, which asks ImageViewModelModule for the instance.
 */
package com.h3c.genshu.ui.image;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImageViewModel from ImageViewModelModule. Nothing here caches the result, so every
 * get() calls the module again.
 */
public final class ImageViewModelFactory implements Factory<ImageViewModel> {
  /**
   * The module whose provideImageViewModel builds the view model.
   */
  private final ImageViewModelModule module;
  /**
   * Providers, not values: nothing is resolved until provide() runs.
   */
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ImageViewModelFactory(ImageViewModelModule module, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Factory is typed here, so get() returns ImageViewModel directly and needs no cast.
   */
  @Override
  public ImageViewModel get() {
    return provide();
  }

  public ImageViewModel provide() {
    // Both providers are read on every call, in the order the module method takes them.
    return proxyProvideImageViewModel(module, dbHelperProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Static entry point equal to calling the constructor.
   */
  public static ImageViewModelFactory create(ImageViewModelModule module, Provider<DbHelper> dbHelperProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ImageViewModelFactory(module, dbHelperProvider, schedulerProviderProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the view model without the factory or
   * its providers.
   */
  public static ImageViewModel proxyProvideImageViewModel(ImageViewModelModule instance, DbHelper dbHelper, SchedulerProvider schedulerProvider) {
    // If the module returns null, this throws NullPointerException with this message rather than
    // passing the null on.
    return Preconditions.checkNotNull(instance.provideImageViewModel(dbHelper, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
