/*
 * Hands Dagger a SpotViewModel. get() and provide() both end in the static provideViewModel, which
 * asks SpotFragModule on every call.
 */
package com.h3c.genshu.ui.chart.spot;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SpotViewModel from the module alone. A null from provideSpotViewModel throws
 * NullPointerException; get() returns Object because Factory is raw.
 */
public final class SpotViewModelFactory implements Factory {
  /**
   * The only input, since provideSpotViewModel takes no arguments.
   */
  private final SpotFragModule module;

  public SpotViewModelFactory(SpotFragModule module) {
    this.module = module;
  }

  public static SpotViewModelFactory create(SpotFragModule module) {
    return new SpotViewModelFactory(module);
  }

  /**
   * Static, so code holding a SpotFragModule can build the view model without a factory.
   */
  public static SpotViewModel provideViewModel(SpotFragModule module) {
    return Preconditions.checkNotNull(
        module.provideSpotViewModel(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    return provide();
  }

  public SpotViewModel provide() {
    return provideViewModel(module);
  }
}
