/*
 * Provides Dagger with a MainViewModel built from the injected ApiService and SchedulerProvider,
 * and an unscoped MainAdapter.
 */
package com.h3c.genshu.ui.main

import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class MainActiModule {

    @Provides
    fun provideMainViewModel(apiService: ApiService, schedulerProvider: SchedulerProvider) =
            MainViewModel(apiService, schedulerProvider)

    @Provides
    fun provideMainAdapter() = MainAdapter()
}
