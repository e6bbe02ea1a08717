package com.h3c.genshu.ui.chart.photo;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only PhotoFrag's vm field; a view model is requested from the provider on every injection.
 */
public final class PhotoFragMembersInjector implements MembersInjector<PhotoFrag> {
  private final Provider<PhotoViewModel> presenterProvider;

  public PhotoFragMembersInjector(Provider<PhotoViewModel> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoFrag> create(Provider<PhotoViewModel> presenterProvider) {
    return new PhotoFragMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhotoFrag instance) {
    BaseFragmentVmInjector.injectViewModel(instance, presenterProvider.get());
  }

}
