/*
 * Dagger module that builds a new WvViewModel, with no dependencies, on each request.
 */
package com.h3c.genshu.ui.chart.spot.wv

import dagger.Module
import dagger.Provides

@Module
class WvFragModule {
    @Provides
    fun provideWvViewModel(): WvViewModel {
        return WvViewModel()
    }
}
