/*
 * Supplies a RegiActi with its RegiViewModel by asking the held provider for one value on each
 * injectMembers call and passing it to BaseActivityVmInjector.
 */
package com.h3c.genshu.ui.login.regi;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegiActiMembersInjector implements MembersInjector<RegiActi> {
  private final Provider<RegiViewModel> viewModelProvider;

  public RegiActiMembersInjector(Provider<RegiViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegiActi> create(Provider<RegiViewModel> viewModelProvider) {
    return new RegiActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegiActi instance) {
    // Nothing is cached here, so whether repeat injections share one view model depends on the
    // provider's scoping.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
