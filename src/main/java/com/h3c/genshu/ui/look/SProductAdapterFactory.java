/*
 * Lets Dagger obtain SProductAdapter instances from LookProvidersModule through the Factory
 * interface.
 */
package com.h3c.genshu.ui.look;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SProductAdapter from LookProvidersModule, which takes no dependencies. Each get() calls
 * provideSProductAdapter again.
 */
public final class SProductAdapterFactory implements Factory<SProductAdapter> {
  /**
   * The only state; no adapter is kept between calls.
   */
  private final LookProvidersModule module;

  public SProductAdapterFactory(LookProvidersModule module) {
    this.module = module;
  }

  /**
   * Dagger's entry point; it forwards to provide().
   */
  @Override
  public SProductAdapter get() {
    return provide();
  }

  public SProductAdapter provide() {
    return proxyProvideSProductAdapter(module);
  }

  /**
   * Static form of the constructor.
   */
  public static SProductAdapterFactory create(LookProvidersModule module) {
    return new SProductAdapterFactory(module);
  }

  /**
   * Static, so the module can be used without a factory instance.
   */
  public static SProductAdapter proxyProvideSProductAdapter(LookProvidersModule instance) {
    // A null adapter throws NullPointerException here instead of reaching LookActi.
    return Preconditions.checkNotNull(instance.provideSProductAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
