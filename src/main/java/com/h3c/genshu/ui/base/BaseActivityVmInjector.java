/*
 * Assigns a BaseActivity's vm field from a Dagger Provider. injectMembers fetches the view model
 * and passes it to the static injectViewModel, which subclass injectors call directly.
 */
package com.h3c.genshu.ui.base;

import androidx.databinding.ViewDataBinding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityVmInjector<T extends ViewDataBinding, VM extends BaseViewModel<?>> implements MembersInjector<BaseActivity<T, VM>> {
  private final Provider<VM> viewModelProvider;

  public BaseActivityVmInjector(Provider<VM> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends ViewDataBinding, VM extends BaseViewModel<?>> MembersInjector<BaseActivity<T, VM>> create(
      Provider<VM> viewModelProvider) {
    return new BaseActivityVmInjector<T, VM>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T, VM> instance) {
    // The provider is read on every call, so whether separate injections share one view model
    // depends on how that provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends ViewDataBinding, VM extends BaseViewModel<?>> void injectViewModel(
      BaseActivity<T, VM> instance, VM viewModel) {
    instance.vm = viewModel;
  }
}
