package com.h3c.genshu.ui.splash;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActiMembersInjector implements MembersInjector<SplashActi> {
  private final Provider<SplashViewModel> injectorProvider;

  public SplashActiMembersInjector(Provider<SplashViewModel> injectorProvider) { 
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SplashActi> create(Provider<SplashViewModel> injectorProvider) {
    return new SplashActiMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SplashActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, injectorProvider.get());
  }
}
