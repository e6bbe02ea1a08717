/*
 * Dagger module that creates ListViewModel from the injected database helper, API service and
 * scheduler provider.
 */
package com.h3c.genshu.ui.list

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class ListActiModule {

    @Provides
    fun provideListViewModel(
        dbHelper: DbHelper,
        apiService: ApiService,
        schedulerProvider: SchedulerProvider
    ): ListViewModel = ListViewModel(dbHelper, apiService, schedulerProvider)
}
