/*
 * Builds a Retrofit by combining an OkHttpClient and a Gson from their providers in
 * NetworkModule's provideRetrofit. Among the shown factories, OkHttpClientFactory and GsonFactory
 * produce those two inputs and ApiServiceFactory consumes the result, but the providers are linked
 * only by whatever code calls create or the constructor.
 */
package com.h3c.genshu.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory
    implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module,
                         Provider<OkHttpClient> okHttpClientProvider,
                         Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the OkHttpClient is requested before the Gson; if
    // the client provider throws, Gson is never fetched.
    return provideRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RetrofitFactory create(NetworkModule module,
                                       Provider<OkHttpClient> okHttpClientProvider,
                                       Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
                                                         OkHttpClient okHttpClient,
                                                         Gson gson) {
    return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
