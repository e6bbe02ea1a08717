/*
 * Builds an OkHttpClient by passing a Context from contextProvider to NetworkModule's
 * provideOkHttpClient, and checks the result for null before returning it.
 */
package com.h3c.genshu.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // contextProvider is queried on every get call, so each request for a client also triggers a
    // Context lookup and a call into the module.
    return provideOkHttpClient(module, contextProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
                                           Provider<Context> contextProvider) {
    return new OkHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
