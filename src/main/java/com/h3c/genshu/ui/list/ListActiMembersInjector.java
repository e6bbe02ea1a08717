package com.h3c.genshu.ui.list;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in a ListActi's view model. Each injectMembers call reads the provider once.
 */
public final class ListActiMembersInjector implements MembersInjector<ListActi> {
  private final Provider<ListViewModel> presenterProvider;

  public ListActiMembersInjector(Provider<ListViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListActi> create(Provider<ListViewModel> presenterProvider) {
    return new ListActiMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ListActi instance) {
    // The field itself is set inside BaseActivityVmInjector, not in this class.
    BaseActivityVmInjector.injectViewModel(instance, presenterProvider.get());
  }
}
