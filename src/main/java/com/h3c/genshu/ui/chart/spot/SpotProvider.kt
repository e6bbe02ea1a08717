/*
 * Lets Dagger build an injector for each WvFrag, using WvFragModule, for fragments inside the spot
 * screen.
 */
package com.h3c.genshu.ui.chart.spot

import com.h3c.genshu.ui.chart.spot.wv.WvFrag
import com.h3c.genshu.ui.chart.spot.wv.WvFragModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class SpotProvider {
    @ContributesAndroidInjector(modules = [WvFragModule::class])
    abstract fun provideWvFrag(): WvFrag
}
