/*
 * Hands Dagger a WvViewModel. get() and provide() both go through the static provideViewModel,
 * which calls WvFragModule.provideWvViewModel each time.
 */
package com.h3c.genshu.ui.chart.spot.wv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds WvViewModel from the module alone. A null from provideWvViewModel throws
 * NullPointerException; get() returns Object because Factory is raw.
 */
public final class WvFragViewModelFactory implements Factory {
  /**
   * provideWvViewModel takes no arguments, so no providers are kept.
   */
  private final WvFragModule module;

  public WvFragViewModelFactory(WvFragModule module) {
    this.module = module;
  }

  public static WvFragViewModelFactory create(WvFragModule module) {
    return new WvFragViewModelFactory(module);
  }

  /**
   * Static, so code holding a WvFragModule can build the view model without creating this factory.
   */
  public static WvViewModel provideViewModel(WvFragModule module) {
    return Preconditions.checkNotNull(
        module.provideWvViewModel(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    return provide();
  }

  public WvViewModel provide() {
    return provideViewModel(module);
  }
}
