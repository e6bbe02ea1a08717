package com.h3c.genshu.ui.look;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NvAdapter from LookProvidersModule, which takes no dependencies. Each get() calls
 * provideNvAdapter again.
 */
public final class LookItemFactory implements Factory<NvAdapter> {
  private final LookProvidersModule module;

  public LookItemFactory(LookProvidersModule module) {
    this.module = module;
  }

  @Override
  public NvAdapter get() {
    return provide();
  }

  public NvAdapter provide() {
    return proxyProvideNvAdapter(module);
  }

  public static LookItemFactory create(LookProvidersModule module) {
    return new LookItemFactory(module);
  }

  public static NvAdapter proxyProvideNvAdapter(LookProvidersModule instance) {
    // A null adapter throws NullPointerException here instead of reaching LookActi.
    return Preconditions.checkNotNull(instance.provideNvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
