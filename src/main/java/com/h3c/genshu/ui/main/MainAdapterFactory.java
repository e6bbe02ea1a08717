/*
 * Lets Dagger obtain MainAdapter instances from MainActiModule through the Factory interface.
 */
package com.h3c.genshu.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MainAdapter from MainActiModule, which takes no dependencies. Each get() calls
 * provideMainAdapter again.
 */
public final class MainAdapterFactory implements Factory<MainAdapter> {
  /**
   * The only state; no adapter is kept between calls.
   */
  private final MainActiModule module;

  public MainAdapterFactory(MainActiModule module) {
    this.module = module;
  }

  /**
   * Dagger's entry point; it forwards to provide().
   */
  @Override
  public MainAdapter get() {
    return provide();
  }

  public MainAdapter provide() {
    return proxyProvideMainAdapter(module);
  }

  /**
   * Static form of the constructor.
   */
  public static MainAdapterFactory create(MainActiModule module) {
    return new MainAdapterFactory(module);
  }

  /**
   * Static, so the module can be used without a factory instance.
   */
  public static MainAdapter proxyProvideMainAdapter(MainActiModule instance) {
    // A null adapter throws NullPointerException here instead of reaching MainActi.
    return Preconditions.checkNotNull(instance.provideMainAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
