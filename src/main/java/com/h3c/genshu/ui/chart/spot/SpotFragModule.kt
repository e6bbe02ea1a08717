/*
 * Supplies a new SpotViewModel each time Dagger injects one.
 */
package com.h3c.genshu.ui.chart.spot

import dagger.Module
import dagger.Provides

/**
 * 返回ViewModel对象
 */
@Module
class SpotFragModule {
    @Provides
    fun provideSpotViewModel(): SpotViewModel {
        return SpotViewModel()
    }
}
