/*
 * Dagger module that generates Android injector subcomponents for PhotoFrag and SpotFrag, each
 * subcomponent installing that fragment's own module, PhotoFragModule or SpotFragModule.
 */
package com.h3c.genshu.ui.chart

import com.h3c.genshu.ui.chart.photo.PhotoFrag
import com.h3c.genshu.ui.chart.photo.PhotoFragModule
import com.h3c.genshu.ui.chart.spot.SpotFrag
import com.h3c.genshu.ui.chart.spot.SpotFragModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ChartProvider {
    @ContributesAndroidInjector(modules = [(PhotoFragModule::class)])
    abstract fun providePhotoFrag(): PhotoFrag

    @ContributesAndroidInjector(modules = [(SpotFragModule::class)])
    abstract fun provideSpotFrag(): SpotFrag
}
