package com.h3c.genshu.ui.chart.spot.wv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds SpotWvModel from the module alone. A null from provideSpotWvModel throws
 * NullPointerException; get() returns Object because Factory is raw.
 */
public final class WvPresenterFactory implements Factory {
  private final WvFragModule module;

  public WvPresenterFactory(WvFragModule module) {
    this.module = module;
  }

  public static WvPresenterFactory create(WvFragModule module) {
    return new WvPresenterFactory(module);
  }

  public static SpotWvModel providePresenter(WvFragModule module) {
    return Preconditions.checkNotNull(
        module.provideSpotWvModel(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    return provide();
  }

  public SpotWvModel provide() {
    return providePresenter(module);
  }
}
