/*
 * Dagger module that builds a new ChartViewModel for each injection, passing in the injected
 * database helper, API service and scheduler provider.
 */
package com.h3c.genshu.ui.chart

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ChartActiModule {
    @Provides
    fun provideChartViewModel(dbHelper: DbHelper, apiService: ApiService, schedulerProvider: SchedulerProvider): ChartViewModel {
        return ChartViewModel(dbHelper, apiService, schedulerProvider)
    }
}
