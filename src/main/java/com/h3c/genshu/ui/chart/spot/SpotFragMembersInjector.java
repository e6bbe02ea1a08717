package com.h3c.genshu.ui.chart.spot;

import androidx.fragment.app.Fragment;

import com.h3c.genshu.ui.base.BaseFragmentVmInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills SpotFrag's vm and fragmentInjector fields.
 */
public final class SpotFragMembersInjector implements MembersInjector<SpotFrag> {
  private final Provider<SpotViewModel> presenterProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SpotFragMembersInjector(
      Provider<SpotViewModel> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    this.presenterProvider = presenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SpotFrag> create(
      Provider<SpotViewModel> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider
  ) {
    return new SpotFragMembersInjector(
        presenterProvider, fragmentInjectorProvider
    );
  }

  @Override
  public void injectMembers(SpotFrag instance) {
    // The view model is set before the fragment injector. Both are fetched from their providers on
    // every call, so a repeated injection replaces both fields.
    BaseFragmentVmInjector.injectViewModel(instance, presenterProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Plain field assignment with no null check; static so it can be called without a provider.
   */
  public static void injectFragmentInjector(
      SpotFrag instance, DispatchingAndroidInjector<Fragment> fragmentInjector
  ) {
    instance.fragmentInjector = fragmentInjector;
  }
}
