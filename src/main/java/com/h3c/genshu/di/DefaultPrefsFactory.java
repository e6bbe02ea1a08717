package com.h3c.genshu.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultPrefsFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DefaultPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched per call, and this factory holds no preferences instance between
    // calls.
    return provideDefaultPrefs(module, contextProvider.get());
  }

  public static DefaultPrefsFactory create(AppModule module,
                                           Provider<Context> contextProvider) {
    return new DefaultPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideDefaultPrefs(AppModule instance, Context context) {
    // Uses provideDeletedSp, while AppPrefsFactory uses provideUnDeletedSp. Swapping them changes
    // which preferences get injected.
    return Preconditions.checkNotNull(instance.provideDeletedSp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
