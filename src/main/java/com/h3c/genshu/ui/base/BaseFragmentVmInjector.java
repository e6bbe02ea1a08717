/*
 * Assigns a BaseFragment's vm field from a Dagger Provider. injectMembers fetches the view model
 * and hands it to the static injectViewModel, which the PhotoFrag, SpotFrag and WvFrag injectors
 * reuse.
 */
package com.h3c.genshu.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentVmInjector<T extends ViewDataBinding, VM extends BaseViewModel<?>>
    implements MembersInjector<BaseFragment<T, VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseFragmentVmInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends ViewDataBinding, VM extends BaseViewModel<?>> MembersInjector<BaseFragment<T, VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseFragmentVmInjector<T, VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T, VM> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends ViewDataBinding, VM extends BaseViewModel<?>> void injectViewModel(
      BaseFragment<T, VM> instance, VM viewModel) {
    // This is a plain field write with no null check, so a provider that returns null leaves vm
    // null.
    instance.vm = viewModel;
  }
}
