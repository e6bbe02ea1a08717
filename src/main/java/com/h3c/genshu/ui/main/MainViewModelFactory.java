/*
 * Builds a MainViewModel for Dagger by reading ApiService and SchedulerProvider from their
 * providers and passing them to MainActiModule.
 */
package com.h3c.genshu.ui.main;

import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MainViewModel from MainActiModule using ApiService and SchedulerProvider only, with no
 * DbHelper. Each get() reads both providers and calls the module again.
 */
public final class MainViewModelFactory implements Factory<MainViewModel> {
  /**
   * Module instance used for every call.
   */
  private final MainActiModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Takes only two providers, in the order provideMainViewModel expects them.
   */
  public MainViewModelFactory(MainActiModule module, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Dagger's entry point; it forwards to provide().
   */
  @Override
  public MainViewModel get() {
    return provide();
  }

  public MainViewModel provide() {
    // The argument order must match provideMainViewModel: ApiService, then SchedulerProvider.
    return proxyProvideMainViewModel(module, apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Static form of the constructor, taking its arguments in the same order.
   */
  public static MainViewModelFactory create(MainActiModule module, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new MainViewModelFactory(module, apiServiceProvider, schedulerProviderProvider);
  }

  /**
   * Static, so a caller that holds the module and both values can build the view model without a
   * factory instance.
   */
  public static MainViewModel proxyProvideMainViewModel(MainActiModule instance, ApiService apiService, SchedulerProvider schedulerProvider) {
    // A null from provideMainViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainViewModel(apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
