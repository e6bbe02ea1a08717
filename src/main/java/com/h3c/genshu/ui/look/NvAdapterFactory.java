/*
 * Lets Dagger obtain NvAdapter instances from LookProvidersModule through the Factory interface.
 */
package com.h3c.genshu.ui.look;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NvAdapter from LookProvidersModule, which takes no dependencies. Each get() calls
 * provideNvAdapter again.
 */
public final class NvAdapterFactory implements Factory<NvAdapter> {
  /**
   * The only state; no adapter is kept between calls.
   */
  private final LookProvidersModule module;

  public NvAdapterFactory(LookProvidersModule module) {
    this.module = module;
  }

  /**
   * Dagger's entry point; it forwards to provide().
   */
  @Override
  public NvAdapter get() {
    return provide();
  }

  public NvAdapter provide() {
    return proxyProvideNvAdapter(module);
  }

  /**
   * Static form of the constructor.
   */
  public static NvAdapterFactory create(LookProvidersModule module) {
    return new NvAdapterFactory(module);
  }

  /**
   * Static, so the module can be used without a factory instance.
   */
  public static NvAdapter proxyProvideNvAdapter(LookProvidersModule instance) {
    // A null adapter throws NullPointerException here instead of reaching LookActi.
    return Preconditions.checkNotNull(instance.provideNvAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
