/*
 * Builds a LoginViewModel on request by resolving a DbHelper, an ApiService and a
 * SchedulerProvider from their providers and passing them to
 * LoginActiModule.provideLoginViewModel. get and provide do the same work, and the static proxy
 * lets a caller that already holds the three values reach the module method directly, with the
 * same null check.
 */
package com.h3c.genshu.ui.login;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final LoginActiModule module;
  private final Provider<DbHelper> dbHelperProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public LoginViewModelFactory(LoginActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public LoginViewModel get() {
    return provide();
  }

  public LoginViewModel provide() {
    // Each call reads all three providers once and calls the module again, so this factory keeps
    // no LoginViewModel between calls.
    return proxyProvideLoginViewModel(module, dbHelperProvider.get(), apiServiceProvider.get(), schedulerProviderProvider.get());
  }

  public static LoginViewModelFactory create(LoginActiModule module, Provider<DbHelper> dbHelperProvider, Provider<ApiService> apiServiceProvider, Provider<SchedulerProvider> schedulerProviderProvider) {
    return new LoginViewModelFactory(module, dbHelperProvider, apiServiceProvider, schedulerProviderProvider);
  }

  public static LoginViewModel proxyProvideLoginViewModel(LoginActiModule instance, DbHelper dbHelper, ApiService apiService, SchedulerProvider schedulerProvider) {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of handing out a null view model.
    return Preconditions.checkNotNull(instance.provideLoginViewModel(dbHelper, apiService, schedulerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
