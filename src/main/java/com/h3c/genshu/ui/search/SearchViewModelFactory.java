/*
 * A Dagger factory for SearchViewModel. Each call to get or provide pulls a DbHelper, ApiService
 * and SchedulerProvider from its providers and hands them to SearchModule.provideSearchViewModel.
 * The module and the providers are fixed once, through the constructor or create, and nothing is
 * cached between calls.
 */
package com.h3c.genshu.ui.search;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchViewModelFactory implements Factory {
  private final SearchModule module;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public SearchViewModelFactory(
      SearchModule module,
      Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) { 
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  public SearchViewModel provide() {
    // The three providers are read on every call, left to right, so each view model gets whatever
    // instances they return at that moment.
    return provideNonNull(module, dbHelperProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  public static SearchViewModelFactory create(
      SearchModule module,
      Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new SearchViewModelFactory(module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider);
  }

  public static SearchViewModel provideNonNull(SearchModule module, DbHelper dbHelper, ApiService apiService, SchedulerProvider schedulerProvider) {
    // If the module ever returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of passing the null on.
    return Preconditions.checkNotNull(module.provideSearchViewModel(dbHelper, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    // Untyped entry point, returning the same view model that provide builds.
    return provide();
  }
}
