/*
 * Gives Dagger a BindViewModel. get() forwards to provide(), which reads DbHelper, ApiService and
 * SchedulerProvider from the stored providers. It passes them, with the module, to the static
 * proxyProvideBindViewModel, which calls BindActiModule.provideBindViewModel.
 */
package com.h3c.genshu.ui.login.bind;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BindViewModel from BindActiModule. There is no caching here, so each get() reads all
 * three providers and calls the module again.
 */
public final class BindViewModelFactory implements Factory<BindViewModel> {
  /**
   * The module instance that builds each BindViewModel returned.
   */
  private final BindActiModule module;
  /**
   * Each provider is read only inside provide(), so nothing is fetched when the factory is built.
   */
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Arguments are stored unchecked; a null provider fails only when provide() calls it.
   */
  public BindViewModelFactory(BindActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * The Factory is typed, so get() hands back a BindViewModel with no cast.
   */
  @Override
  public BindViewModel get() {
    return provide();
  }

  public BindViewModel provide() {
    // The argument order must match provideBindViewModel: DbHelper, then ApiService, then
    // SchedulerProvider.
    return proxyProvideBindViewModel(module, dbHelperProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static BindViewModelFactory create(BindActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new BindViewModelFactory(module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider);
  }

  /**
   * Static, so callers already holding the three dependencies can build the view model with no
   * factory instance.
   */
  public static BindViewModel proxyProvideBindViewModel(BindActiModule instance, DbHelper dbHelper, ApiService apiService, SchedulerProvider schedulerProvider) {
    // A null from provideBindViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBindViewModel(dbHelper, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
