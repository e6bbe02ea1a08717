/*
 * Gives Dagger an FbViewModel on demand. provide() reads a Context, DbHelper, ApiService and
 * SchedulerProvider from the stored providers and passes them to the static provideViewModel,
 * which calls FbActiModule.provideFbViewModel; get() only forwards to provide().
 */
package com.h3c.genshu.ui.fb;

import android.content.Context;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FbViewModel from a Context plus DbHelper, ApiService and SchedulerProvider. It implements
 * the raw Factory, so get() returns Object; use provide() for the typed result.
 */
public final class FbViewModelFactory implements Factory {

  /**
   * The module instance whose provideFbViewModel builds the view model.
   */
  private final FbActiModule module;
  /**
   * Holds providers rather than values, so each dependency is resolved on every provide() call and
   * none at construction.
   */
  private final Provider<Context> contextProvider;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public FbViewModelFactory(
      FbActiModule module,
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider
  ) {
    // Stores the arguments as given; a null provider is not caught until provide() calls it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Same effect as the constructor, offered as a static entry point.
   */
  public static FbViewModelFactory create(
      FbActiModule module,
      Provider<Context> contextProvider,
      Provider<DbHelper> dbHelperProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProviderProvider
  ) {
    return new FbViewModelFactory(
        module, contextProvider, dbHelperProvider, apiServiceProvider, schedulerProviderProvider
    );
  }

  /**
   * Static, so callers that already hold the four dependencies can skip both the providers and the
   * factory instance.
   */
  public static FbViewModel provideViewModel(
      FbActiModule module,
      Context context,
      DbHelper dbHelper,
      ApiService apiService,
      SchedulerProvider schedulerProvider
  ) {
    // A null from provideFbViewModel throws NullPointerException with this message at injection
    // time.
    return Preconditions.checkNotNull(
        module.provideFbViewModel(context, dbHelper, apiService, schedulerProvider),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    // The typed FbViewModel comes back as Object because Factory is used raw, so callers must cast
    // it.
    return provide();
  }

  public FbViewModel provide() {
    // Every call pulls each dependency anew, in argument order: context, dbHelper, apiService,
    // schedulerProvider.
    return provideViewModel(
        module,
        contextProvider.get(),
        dbHelperProvider.get(),
        apiServiceProvider.get(),
        schedulerProviderProvider.get()
    );
  }

}
