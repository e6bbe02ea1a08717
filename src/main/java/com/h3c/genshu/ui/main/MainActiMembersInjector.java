package com.h3c.genshu.ui.main;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in MainActi's view model and adapter. Each injectMembers call reads both providers once.
 */
public final class MainActiMembersInjector implements MembersInjector<MainActi> {
  private final Provider<MainViewModel> viewModelProvider;
  private final Provider<MainAdapter> mainAdapterProvider;

  public MainActiMembersInjector(Provider<MainViewModel> viewModelProvider, Provider<MainAdapter> mainAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mainAdapterProvider = mainAdapterProvider;
  }

  public static MembersInjector<MainActi> create(Provider<MainViewModel> viewModelProvider, Provider<MainAdapter> mainAdapterProvider) {
    return new MainActiMembersInjector(viewModelProvider, mainAdapterProvider);
  }

  @Override
  public void injectMembers(MainActi instance) {
    // The view model is set before the adapter, so anything run during that step sees the
    // adapter's earlier value.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
    injectMainAdapter(instance, mainAdapterProvider.get());
  }

  /**
   * This writes the field directly, so MainActi.mainAdapter must not be private.
   */
  public static void injectMainAdapter(MainActi instance, MainAdapter mainAdapter) {
    instance.mainAdapter = mainAdapter;
  }
}
