package com.h3c.genshu.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPrefsFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppPrefsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context comes from its provider on every call, and this factory keeps no preferences of
    // its own.
    return provideAppPrefs(module, contextProvider.get());
  }

  public static AppPrefsFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppPrefsFactory(module, contextProvider);
  }

  /**
   * Uses provideUnDeletedSp, while DefaultPrefsFactory uses provideDeletedSp. Swapping them
   * changes which preferences get injected.
   */
  public static SharedPreferences provideAppPrefs(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUnDeletedSp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
