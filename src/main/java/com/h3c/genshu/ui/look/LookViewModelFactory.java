/*
 * Builds a LookViewModel for Dagger by reading ApiService, SchedulerProvider and DbHelper from
 * their providers and handing them to LookProvidersModule.
 */
package com.h3c.genshu.ui.look;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LookViewModel from LookProvidersModule. There is no caching here, so each get() reads
 * all three providers and calls the module again.
 */
public final class LookViewModelFactory implements Factory<LookViewModel> {
  /**
   * Module whose provideLookViewModel builds each instance. The providers below are not read until
   * provide() runs.
   */
  private final LookProvidersModule module;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<DbHelper> dbHelperProvider;

  /**
   * Takes the providers in the same ApiService, SchedulerProvider, DbHelper order that provide()
   * uses.
   */
  public LookViewModelFactory(LookProvidersModule module, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DbHelper> dbHelperProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Dagger's entry point; it is the same as provide().
   */
  @Override
  public LookViewModel get() {
    return provide();
  }

  public LookViewModel provide() {
    // The order here is ApiService, SchedulerProvider, DbHelper, unlike the other view-model
    // suppliers, because it must match provideLookViewModel.
    return proxyProvideLookViewModel(module, apiServiceProvider.get(), schedulerProviderProvider.get(), dbHelperProvider.get());
  }

  /**
   * Static form of the constructor, taking its arguments in the same order.
   */
  public static LookViewModelFactory create(LookProvidersModule module, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DbHelper> dbHelperProvider) {
    return new LookViewModelFactory(module, apiServiceProvider, schedulerProviderProvider, dbHelperProvider);
  }

  /**
   * Static, so a caller that holds the module and the three values can build the view model
   * directly.
   */
  public static LookViewModel proxyProvideLookViewModel(LookProvidersModule instance, ApiService apiService, SchedulerProvider schedulerProvider, DbHelper dbHelper) {
    // A null from provideLookViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLookViewModel(apiService, schedulerProvider, dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
