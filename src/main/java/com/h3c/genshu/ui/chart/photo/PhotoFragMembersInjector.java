/*
 * Injects only PhotoFrag's vm field, reusing BaseFragmentVmInjector's static helper. The
 * PhotoViewModel provider is read on each injectMembers call.
 */
package com.h3c.genshu.ui.chart.photo;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragMembersInjector implements MembersInjector<PhotoFrag> {
  private final Provider<PhotoViewModel> viewModelProvider;

  public PhotoFragMembersInjector(Provider<PhotoViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PhotoFrag> create(Provider<PhotoViewModel> viewModelProvider) {
    return new PhotoFragMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PhotoFrag instance) {
    // Unlike the SpotFrag injector, this one sets no fragment dispatcher on PhotoFrag.
    BaseFragmentVmInjector.injectViewModel(instance, viewModelProvider.get());
  }

}
