/*
 * Dagger members injector for WvActi that gets a view model from its provider each time
 * injectMembers runs and passes it to the shared base-activity helper. The provider is its only
 * state, so one injector can inject many activities.
 */
package com.h3c.genshu.ui.wv;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WvActiMembersInjector implements MembersInjector<WvActi> {
  private final Provider<WvViewModel> viewModelProvider;

  public WvActiMembersInjector(Provider<WvViewModel> viewModelProvider) { 
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WvActi> create(Provider<WvViewModel> viewModelProvider) {
    return new WvActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WvActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
