/*
 * A Dagger factory for WvViewModel with nothing to inject: every get or provide call asks
 * WvViewModelModule for an instance and rejects a null with checkNotNull.
 */
package com.h3c.genshu.ui.wv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WvViewModelFactory implements Factory {
  private final WvViewModelModule module;

  public WvViewModelFactory(WvViewModelModule module) { 
    this.module = module;
  }

  public WvViewModel provide() {
    return provideNonNull(module);
  }

  public static WvViewModelFactory create(WvViewModelModule module) {
    return new WvViewModelFactory(module);
  }

  public static WvViewModel provideNonNull(WvViewModelModule module) {
    return Preconditions.checkNotNull(module.provideWvViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }
}
