/*
 * Supplies an ObjectBox BoxStore through AppModule's provideBoxStore, using the Context taken from
 * contextProvider on each get call.
 */
package com.h3c.genshu.di;

import android.content.Context;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoxStoreFactory
    implements Factory<BoxStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public BoxStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    return provideBoxStore(module, contextProvider.get());
  }

  public static BoxStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    return new BoxStoreFactory(module, contextProvider);
  }

  public static BoxStore provideBoxStore(AppModule instance, Context context) {
    // A null BoxStore from the module is rejected with a NullPointerException carrying the message
    // below, so it is never handed on to dependents.
    return Preconditions.checkNotNull(instance.provideBoxStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
