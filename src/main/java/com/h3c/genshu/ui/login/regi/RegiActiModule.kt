/*
 * Dagger module that builds the registration screen's view model, passing it the database helper,
 * API service and scheduler provider it needs.
 */
package com.h3c.genshu.ui.login.regi

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class RegiActiModule {

    /**
     * Creates a new RegiViewModel on each injection, since the method has no scope annotation.
     */
    @Provides
    fun provideRegiViewModel(dbHelper: DbHelper,
                             apiService: ApiService,
                             schedulerProvider: SchedulerProvider): RegiViewModel =
            RegiViewModel(dbHelper, apiService, schedulerProvider)
}
