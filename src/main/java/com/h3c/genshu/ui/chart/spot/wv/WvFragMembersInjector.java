package com.h3c.genshu.ui.chart.spot.wv;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only WvFrag's vm field; a WvViewModel is requested from the provider on every injection.
 */
public final class WvFragMembersInjector implements MembersInjector<WvFrag> {
  private final Provider<WvViewModel> viewModelProvider;

  public WvFragMembersInjector(Provider<WvViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<WvFrag> create(Provider<WvViewModel> viewModelProvider) {
    return new WvFragMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(WvFrag instance) {
    BaseFragmentVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
