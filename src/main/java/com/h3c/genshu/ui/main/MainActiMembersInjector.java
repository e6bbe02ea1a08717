package com.h3c.genshu.ui.main;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in MainActi's view model and item. Each injectMembers call reads both providers once.
 */
public final class MainActiMembersInjector implements MembersInjector<MainActi> {
  private final Provider<MainViewModel> presenterProvider;
  private final Provider<MainAdapter> itemProvider;

  public MainActiMembersInjector(Provider<MainViewModel> presenterProvider, Provider<MainAdapter> itemProvider) {
    this.presenterProvider = presenterProvider;
    this.itemProvider = itemProvider;
  }

  public static MembersInjector<MainActi> create(Provider<MainViewModel> presenterProvider, Provider<MainAdapter> itemProvider) {
    return new MainActiMembersInjector(presenterProvider, itemProvider);
  }

  @Override
  public void injectMembers(MainActi instance) {
    // The view model is set before item, so anything run during that step sees item's earlier
    // value.
    BaseActivityVmInjector.injectViewModel(instance, presenterProvider.get());
    injectItem(instance, itemProvider.get());
  }

  /**
   * This writes the field directly, so MainActi.item must not be private.
   */
  public static void injectItem(MainActi instance, MainAdapter item) {
    instance.item = item;
  }
}
