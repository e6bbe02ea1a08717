/*
 * Supplies an ApiService to Dagger by asking a Retrofit provider for an instance and passing it to
 * NetworkModule's provideApiService. The static provideApiService does the work, so it can also be
 * called directly with a module and a Retrofit already in hand.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.data.remote.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ApiServiceFactory
    implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each call asks retrofitProvider for a value again; whether that gives a new Retrofit depends
    // on that provider.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(NetworkModule module,
                                         Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // The ApiService comes from the module's provideApiService. A null result throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
