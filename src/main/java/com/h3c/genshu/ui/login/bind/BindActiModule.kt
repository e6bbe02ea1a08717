/*
 * Tells Dagger how to build the bind screen's BindViewModel, passing in the injected database
 * helper, API service and scheduler provider.
 */
package com.h3c.genshu.ui.login.bind

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class BindActiModule {
    @Provides
    fun provideBindViewModel(dbHelper: DbHelper, apiService: ApiService, schedulerProvider: SchedulerProvider): BindViewModel {
        return BindViewModel(dbHelper, apiService, schedulerProvider)
    }
}
