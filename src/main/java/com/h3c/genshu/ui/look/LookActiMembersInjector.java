package com.h3c.genshu.ui.look;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in LookActi's view model and both adapters. Each injectMembers call reads every provider
 * once.
 */
public final class LookActiMembersInjector implements MembersInjector<LookActi> {
  private final Provider<LookViewModel> viewModelProvider;
  private final Provider<NvAdapter> nvAdapterProvider;
  private final Provider<SProductAdapter> spAdapterProvider;

  public LookActiMembersInjector(Provider<LookViewModel> viewModelProvider, Provider<NvAdapter> nvAdapterProvider, Provider<SProductAdapter> spAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.nvAdapterProvider = nvAdapterProvider;
    this.spAdapterProvider = spAdapterProvider;
  }

  public static MembersInjector<LookActi> create(Provider<LookViewModel> viewModelProvider, Provider<NvAdapter> nvAdapterProvider, Provider<SProductAdapter> spAdapterProvider) {
    return new LookActiMembersInjector(viewModelProvider, nvAdapterProvider, spAdapterProvider);
  }

  @Override
  public void injectMembers(LookActi instance) {
    // The view model is set before the adapters, so anything run during that step sees their
    // earlier values.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
    injectNvAdapter(instance, nvAdapterProvider.get());
    injectSpAdapter(instance, spAdapterProvider.get());
  }

  /**
   * This writes the field directly, so LookActi.nvAdapter must not be private.
   */
  public static void injectNvAdapter(LookActi instance, NvAdapter nvAdapter) {
    instance.nvAdapter = nvAdapter;
  }

  /**
   * This writes the field directly, so LookActi.spAdapter must not be private.
   */
  public static void injectSpAdapter(LookActi instance, SProductAdapter spAdapter) {
    instance.spAdapter = spAdapter;
  }
}
