/*
 * Registers SpotFrag injection for Dagger Android. SpotFragSubcomponent's builder is bound into
 * the class-keyed factory map under SpotFrag.class.
 */
package com.h3c.genshu.ui.chart;

import com.h3c.genshu.ui.chart.spot.SpotFrag;
import com.h3c.genshu.ui.chart.spot.SpotFragModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChartSpotModule.SpotFragSubcomponent.class)
public abstract class ChartSpotModule {

  private ChartSpotModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(SpotFrag.class)
  abstract AndroidInjector.Factory<?> bindSpotFragInjector(SpotFragSubcomponent.Builder builder);

  /**
   * SpotFragModule supplies this subcomponent's bindings. Its builder takes the SpotFrag being
   * injected as the seed instance.
   */
  @Subcomponent(modules = SpotFragModule.class)
  public interface SpotFragSubcomponent extends AndroidInjector<SpotFrag> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SpotFrag> {
    }
  }
}
