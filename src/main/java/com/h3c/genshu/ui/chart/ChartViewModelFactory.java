/*
 * Gives Dagger a ChartViewModel on demand. get() and provide() take a DbHelper, ApiService and
 * SchedulerProvider from their providers and hand them, with the module, to provideViewModel,
 * which calls ChartActiModule.provideChartViewModel.
 */
package com.h3c.genshu.ui.chart;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ChartViewModel through the module's provider method. It implements the raw Factory, so
 * get() returns Object; use provide() for the typed result.
 */
public final class ChartViewModelFactory implements Factory {
  /**
   * Holds providers, not values, so nothing is resolved until provide() runs.
   */
  private final ChartActiModule module;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ChartViewModelFactory(
      ChartActiModule module,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider
  ) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static ChartViewModelFactory create(
      ChartActiModule module,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider
  ) {
    return new ChartViewModelFactory(
        module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider
    );
  }

  /**
   * Static, so a caller that already has the three values can build the view model without a
   * factory or providers.
   */
  public static ChartViewModel provideViewModel(
      ChartActiModule module,
      DbHelper dbHelper,
      ApiService apiService,
      SchedulerProvider schedulerProvider
  ) {
    // A null from provideChartViewModel throws NullPointerException with this message instead of
    // passing null on to the field being injected.
    return Preconditions.checkNotNull(
        module.provideChartViewModel(dbHelper, apiService, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    // The typed view model leaves as Object, so callers of get() must cast it to ChartViewModel.
    return provide();
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order dbHelper,
   * apiService, schedulerProvider.
   */
  public ChartViewModel provide() {
    // Every call asks each provider again, so scoping of those providers decides sharing.
    return provideViewModel(
        module,
        dbHelperProvider.get(),
        apiServiceProvider.get(),
        schedulerProviderProvider.get()
    );
  }
}
