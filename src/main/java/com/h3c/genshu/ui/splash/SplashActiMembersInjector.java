/*
 * Dagger members injector for SplashActi that asks its provider for a view model on every
 * injectMembers call and passes it to the shared base-activity helper. Only the provider is
 * stored, so the injector is reusable across activity instances.
 */
package com.h3c.genshu.ui.splash;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActiMembersInjector implements MembersInjector<SplashActi> {
  private final Provider<SplashViewModel> viewModelProvider;

  public SplashActiMembersInjector(Provider<SplashViewModel> viewModelProvider) { 
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplashActi> create(Provider<SplashViewModel> viewModelProvider) {
    return new SplashActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplashActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
