/*
 * Injects a SpotFrag in two steps. The SpotViewModel is assigned through BaseFragmentVmInjector's
 * shared helper, then a DispatchingAndroidInjector for fragments goes into fragmentInjector.
 * SpotWvModule registers WvFrag's factory in the class-keyed map that such a dispatcher reads.
 */
package com.h3c.genshu.ui.chart.spot;

import androidx.fragment.app.Fragment;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SpotFragMembersInjector implements MembersInjector<SpotFrag> {
  private final Provider<SpotViewModel> viewModelProvider;
  /**
   * Held as a Provider and read inside injectMembers, so the dispatcher is obtained at each
   * injection rather than when this injector is constructed.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SpotFragMembersInjector(
      Provider<SpotViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    this.viewModelProvider = viewModelProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SpotFrag> create(
      Provider<SpotViewModel> viewModelProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    return new SpotFragMembersInjector(
        viewModelProvider, fragmentInjectorProvider
    );
  }

  @Override
  public void injectMembers(SpotFrag instance) {
    BaseFragmentVmInjector.injectViewModel(instance, viewModelProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Static and public so that component code can set the field directly on an existing SpotFrag.
   */
  public static void injectFragmentInjector(
      SpotFrag instance, DispatchingAndroidInjector<Fragment> fragmentInjector
  ) {
    instance.fragmentInjector = fragmentInjector;
  }
}
