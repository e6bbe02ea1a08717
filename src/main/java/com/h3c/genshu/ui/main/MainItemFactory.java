package com.h3c.genshu.ui.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MainAdapter from MainActiModule, which takes no dependencies. Each get() calls
 * provideMainAdapter again.
 */
public final class MainItemFactory implements Factory<MainAdapter> {
  private final MainActiModule module;

  public MainItemFactory(MainActiModule module) {
    this.module = module;
  }

  @Override
  public MainAdapter get() {
    return provide();
  }

  public MainAdapter provide() {
    return proxyProvideMainAdapter(module);
  }

  public static MainItemFactory create(MainActiModule module) {
    return new MainItemFactory(module);
  }

  public static MainAdapter proxyProvideMainAdapter(MainActiModule instance) {
    // A null adapter throws NullPointerException here instead of reaching MainActi.
    return Preconditions.checkNotNull(instance.provideMainAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
