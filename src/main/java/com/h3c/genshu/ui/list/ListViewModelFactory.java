/*
 * Gives Dagger a ListViewModel. get() forwards to provide(), which reads DbHelper, ApiService and
 * SchedulerProvider from the stored providers. It passes them, with the module, to the static
 * proxyProvideListViewModel, which calls ListActiModule.provideListViewModel.
 */
package com.h3c.genshu.ui.list;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ListViewModel from ListActiModule. There is no caching here, so each get() reads all
 * three providers and calls the module again.
 */
public final class ListViewModelFactory implements Factory<ListViewModel> {
  /**
   * The module instance that builds every ListViewModel this factory returns.
   */
  private final ListActiModule module;
  /**
   * Providers are kept rather than values, so each dependency is fetched on every call and none at
   * construction.
   */
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ListViewModelFactory(ListActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Factory is typed, so the result needs no cast.
   */
  @Override
  public ListViewModel get() {
    return provide();
  }

  public ListViewModel provide() {
    // The argument order must match provideListViewModel: DbHelper, then ApiService, then
    // SchedulerProvider.
    return proxyProvideListViewModel(module, dbHelperProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static ListViewModelFactory create(ListActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ListViewModelFactory(module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider);
  }

  /**
   * Static, so code already holding the three dependencies can build the view model with neither
   * the factory nor its providers.
   */
  public static ListViewModel proxyProvideListViewModel(ListActiModule instance, DbHelper dbHelper, ApiService apiService, SchedulerProvider schedulerProvider) {
    // A null from provideListViewModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideListViewModel(dbHelper, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
