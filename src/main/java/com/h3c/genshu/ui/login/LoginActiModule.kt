/*
 * Dagger module building the login view model from the injected database helper, API service and
 * scheduler provider, passed straight to its constructor.
 */
package com.h3c.genshu.ui.login

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class LoginActiModule {

    @Provides
    fun provideLoginViewModel(dbHelper: DbHelper, apiService: ApiService,
                                       schedulerProvider: SchedulerProvider) =
            LoginViewModel(dbHelper, apiService, schedulerProvider)

}
