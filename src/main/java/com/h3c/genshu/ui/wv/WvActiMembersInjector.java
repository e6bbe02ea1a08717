package com.h3c.genshu.ui.wv;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WvActiMembersInjector implements MembersInjector<WvActi> {
  private final Provider<WvViewModel> injectorProvider;

  public WvActiMembersInjector(Provider<WvViewModel> injectorProvider) { 
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WvActi> create(Provider<WvViewModel> injectorProvider) {
    return new WvActiMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WvActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, injectorProvider.get());
  }
}
