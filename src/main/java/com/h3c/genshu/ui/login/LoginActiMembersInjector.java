/*
 * Supplies a LoginActi with its LoginViewModel by asking the held provider for one value on each
 * injectMembers call and passing it to BaseActivityVmInjector.
 */
package com.h3c.genshu.ui.login;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActiMembersInjector implements MembersInjector<LoginActi> {
  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActiMembersInjector(Provider<LoginViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<LoginActi> create(Provider<LoginViewModel> viewModelProvider) {
    return new LoginActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(LoginActi instance) {
    // Nothing is cached here, so whether repeat injections share one view model depends on the
    // provider's scoping.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
