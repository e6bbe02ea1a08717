/*
 * Wraps AppModule.provideUnDeletedSp in Dagger's Factory interface. create stores the module and a
 * Context provider, and get() resolves the Context and calls the static method. Generated code may
 * also call that method on its own when it has a module and Context in hand.
 * Preconditions.checkNotNull makes a null from the module throw NullPointerException with the
 * stated message, as the binding is non-nullable.
 */
package com.h3c.genshu.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnDeletedSpFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public UnDeletedSpFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context comes from its provider on every call, and this factory keeps no preferences of
    // its own.
    return provideUnDeletedSp(module, contextProvider.get());
  }

  public static UnDeletedSpFactory create(AppModule module, Provider<Context> contextProvider) {
    return new UnDeletedSpFactory(module, contextProvider);
  }

  /**
   * Uses provideUnDeletedSp, while DeletedSpFactory uses provideDeletedSp. Swapping them
   * changes which preferences get injected.
   */
  public static SharedPreferences provideUnDeletedSp(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUnDeletedSp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
