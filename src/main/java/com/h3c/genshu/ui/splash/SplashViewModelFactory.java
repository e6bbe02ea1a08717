/*
 * A Dagger factory for SplashViewModel. Every get or provide call reads a SchedulerProvider,
 * PrefHelper and DbHelper from its providers and passes them to
 * SplashActiModule.provideSplashViewModel. Nothing is cached here, and the module and providers
 * are set once through the constructor or create.
 */
package com.h3c.genshu.ui.splash;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.pref.PrefHelper;
import com.h3c.genshu.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory {
  private final SplashActiModule module;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<PrefHelper> prefHelperProvider;
  private final Provider<DbHelper> dbHelperProvider;

  public SplashViewModelFactory(
      SplashActiModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<PrefHelper> prefHelperProvider, Provider<DbHelper> dbHelperProvider) { 
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.dbHelperProvider = dbHelperProvider;
  }

  public SplashViewModel provide() {
    // The values are passed by position in the order SchedulerProvider, PrefHelper, DbHelper, so
    // this order must match provideSplashViewModel's parameters.
    return provideNonNull(module, schedulerProviderProvider.get(), prefHelperProvider.get(), dbHelperProvider.get());
  }

  public static SplashViewModelFactory create(
      SplashActiModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<PrefHelper> prefHelperProvider, Provider<DbHelper> dbHelperProvider) {
    return new SplashViewModelFactory(module, schedulerProviderProvider, prefHelperProvider, dbHelperProvider);
  }

  public static SplashViewModel provideNonNull(SplashActiModule module, SchedulerProvider schedulerProvider, PrefHelper prefHelper, DbHelper dbHelper) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSplashViewModel(schedulerProvider, prefHelper, dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
