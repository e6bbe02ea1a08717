package com.h3c.genshu.ui.chart.spot.wv;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only WvFrag's vm field; a WvViewModel is requested from the provider on every injection.
 */
public final class WvFragMembersInjector implements MembersInjector<WvFrag> {
  private final Provider<WvViewModel> presenterProvider;

  public WvFragMembersInjector(Provider<WvViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WvFrag> create(Provider<WvViewModel> presenterProvider) {
    return new WvFragMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WvFrag instance) {
    BaseFragmentVmInjector.injectViewModel(instance, presenterProvider.get());
  }
}
