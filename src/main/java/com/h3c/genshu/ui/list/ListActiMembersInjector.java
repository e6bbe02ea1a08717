/*
 * Supplies a ListActi with its ListViewModel by asking the held provider for one value on each
 * injectMembers call and passing it to BaseActivityVmInjector.
 */
package com.h3c.genshu.ui.list;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListActiMembersInjector implements MembersInjector<ListActi> {
  private final Provider<ListViewModel> viewModelProvider;

  public ListActiMembersInjector(Provider<ListViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ListActi> create(Provider<ListViewModel> viewModelProvider) {
    return new ListActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ListActi instance) {
    // Nothing is cached here, so whether repeat injections share one view model depends on the
    // provider's scoping.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
