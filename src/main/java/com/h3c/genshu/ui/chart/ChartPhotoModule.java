/*
 * Registers how PhotoFrag instances get injected under Dagger Android. The module declares
 * PhotoFragSubcomponent, whose builder is bound as the AndroidInjector.Factory under
 * PhotoFrag.class in the class-keyed multibinding map that a DispatchingAndroidInjector consults.
 */
package com.h3c.genshu.ui.chart;

import com.h3c.genshu.ui.chart.photo.PhotoFrag;
import com.h3c.genshu.ui.chart.photo.PhotoFragModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChartPhotoModule.PhotoFragSubcomponent.class)
public abstract class ChartPhotoModule {

  private ChartPhotoModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(PhotoFrag.class)
  abstract AndroidInjector.Factory<?> bindPhotoFragInjector(PhotoFragSubcomponent.Builder builder);

  @Subcomponent(modules = PhotoFragModule.class)
  public interface PhotoFragSubcomponent extends AndroidInjector<PhotoFrag> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PhotoFrag> {
    }
  }
}
