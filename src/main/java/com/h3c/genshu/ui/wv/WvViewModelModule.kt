/*
 * A Dagger module whose only binding is a no-argument WvViewModel.
 */
package com.h3c.genshu.ui.wv

import dagger.Module
import dagger.Provides

/**
 * Unscoped, so each injection site gets a new WvViewModel.
 */
@Module
class WvViewModelModule {
    @Provides
    fun provideWvViewModel(): WvViewModel {
        return WvViewModel()
    }
}
