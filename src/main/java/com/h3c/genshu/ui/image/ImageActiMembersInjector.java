/*
 * Supplies an ImageActi with its ImageViewModel by asking the held provider for one value on each
 * injectMembers call and passing it to BaseActivityVmInjector.
 */
package com.h3c.genshu.ui.image;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageActiMembersInjector implements MembersInjector<ImageActi> {
  private final Provider<ImageViewModel> viewModelProvider;

  public ImageActiMembersInjector(Provider<ImageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ImageActi> create(Provider<ImageViewModel> viewModelProvider) {
    return new ImageActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ImageActi instance) {
    // Nothing is cached here, so whether repeat injections share one view model depends on the
    // provider's scoping.
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
