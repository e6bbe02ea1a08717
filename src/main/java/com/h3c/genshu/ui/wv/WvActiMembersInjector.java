package com.h3c.genshu.ui.wv;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WvActiMembersInjector implements MembersInjector<WvActi> {
  private final Provider<WvPageModel> injectorProvider;

  public WvActiMembersInjector(Provider<WvPageModel> injectorProvider) { 
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<WvActi> create(Provider<WvPageModel> injectorProvider) {
    return new WvActiMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(WvActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, injectorProvider.get());
  }
}
