/*
 * Builds a RegiViewModel for Dagger by reading a DbHelper, an ApiService and a SchedulerProvider
 * from their providers and passing them to RegiActiModule.
 */
package com.h3c.genshu.ui.login.regi;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RegiViewModel from RegiActiModule. There is no caching here, so each get() reads all
 * three providers and calls the module again.
 */
public final class RegiViewModelFactory implements Factory<RegiViewModel> {
  /**
   * Module instance shared by every call; only its provideRegiViewModel is used.
   */
  private final RegiActiModule module;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public RegiViewModelFactory(RegiActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Dagger's entry point; it gives the same result as provide().
   */
  @Override
  public RegiViewModel get() {
    return provide();
  }

  public RegiViewModel provide() {
    // The argument order must match provideRegiViewModel: DbHelper, then ApiService, then
    // SchedulerProvider.
    return proxyProvideRegiViewModel(module, dbHelperProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Static form of the constructor, taking its arguments in the same order.
   */
  public static RegiViewModelFactory create(RegiActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new RegiViewModelFactory(module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider);
  }

  /**
   * Static, so code that already holds the module and the three values can build the view model
   * without a factory instance.
   */
  public static RegiViewModel proxyProvideRegiViewModel(RegiActiModule instance, DbHelper dbHelper, ApiService apiService, SchedulerProvider schedulerProvider) {
    // A null from provideRegiViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRegiViewModel(dbHelper, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
