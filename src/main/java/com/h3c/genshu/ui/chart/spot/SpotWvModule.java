/*
 * Registers WvFrag injection for Dagger Android. WvFragSubcomponent, configured by WvFragModule,
 * has its builder bound as the AndroidInjector.Factory under WvFrag.class in the class-keyed map,
 * so a DispatchingAndroidInjector can find it from the fragment's runtime class.
 */
package com.h3c.genshu.ui.chart.spot;

import com.h3c.genshu.ui.chart.spot.wv.WvFrag;
import com.h3c.genshu.ui.chart.spot.wv.WvFragModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SpotWvModule.WvFragSubcomponent.class)
public abstract class SpotWvModule {

  private SpotWvModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(WvFrag.class)
  abstract AndroidInjector.Factory<?> bindWvFragInjector(WvFragSubcomponent.Builder builder);

  @Subcomponent(modules = WvFragModule.class)
  public interface WvFragSubcomponent extends AndroidInjector<WvFrag> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WvFrag> {
    }
  }
}
