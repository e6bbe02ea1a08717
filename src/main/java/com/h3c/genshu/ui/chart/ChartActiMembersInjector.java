/*
 * Injects a ChartActi in two steps. First the ChartViewModel is assigned through the shared
 * BaseActivityVmInjector helper. Then a DispatchingAndroidInjector for fragments is stored in the
 * activity's fragmentInjector field. Both providers are read once per injectMembers call.
 */
package com.h3c.genshu.ui.chart;

import androidx.fragment.app.Fragment;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChartActiMembersInjector implements MembersInjector<ChartActi> {
  private final Provider<ChartViewModel> viewModelProvider;
  /**
   * Supplies the dispatcher kept in fragmentInjector. A DispatchingAndroidInjector picks an
   * injector factory by the fragment's class, using the map that modules such as ChartPhotoModule
   * and ChartSpotModule add to.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ChartActiMembersInjector(
      Provider<ChartViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<ChartActi> create(
      Provider<ChartViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    return new ChartActiMembersInjector(
        viewModelProvider, fragmentInjectorProvider
    );
  }

  @Override
  public void injectMembers(ChartActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static and public so that component code can set the field on an existing ChartActi without
   * building an injector instance.
   */
  public static void injectFragmentInjector(
      ChartActi instance, DispatchingAndroidInjector<Fragment> fragmentInjector
  ) {
    instance.fragmentInjector = fragmentInjector;
  }
}
