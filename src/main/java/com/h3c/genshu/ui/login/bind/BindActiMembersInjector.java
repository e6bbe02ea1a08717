/*
 * Supplies a BindActi with its BindViewModel by asking the held provider for one value on each
 * injectMembers call and passing it to BaseActivityVmInjector.
 */
package com.h3c.genshu.ui.login.bind;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindActiMembersInjector implements MembersInjector<BindActi> {
  private final Provider<BindViewModel> viewModelProvider;

  public BindActiMembersInjector(Provider<BindViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BindActi> create(Provider<BindViewModel> viewModelProvider) {
    return new BindActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BindActi instance) {
    // Nothing is cached here, so whether repeat injections share one view model depends on the
    // provider's scoping.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
