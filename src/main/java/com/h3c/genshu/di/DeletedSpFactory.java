/*
 * Adapts AppModule.provideDeletedSp to Dagger's Factory interface. The component makes one through
 * create, passing the module and a Context provider. Each get() then fetches the Context and goes
 * through the static method, which generated code can also call directly without a factory. A null
 * from the module becomes a NullPointerException with the given message, since the binding is not
 * marked @Nullable.
 */
package com.h3c.genshu.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeletedSpFactory
    implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DeletedSpFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched per call, and this factory holds no preferences instance between
    // calls.
    return provideDeletedSp(module, contextProvider.get());
  }

  public static DeletedSpFactory create(AppModule module,
                                           Provider<Context> contextProvider) {
    return new DeletedSpFactory(module, contextProvider);
  }

  public static SharedPreferences provideDeletedSp(AppModule instance, Context context) {
    // Uses provideDeletedSp, while UnDeletedSpFactory uses provideUnDeletedSp. Swapping them changes
    // which preferences get injected.
    return Preconditions.checkNotNull(instance.provideDeletedSp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
