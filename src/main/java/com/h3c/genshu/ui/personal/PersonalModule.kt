/*
 * Tells Dagger how to build the personal screen's view model from the database, the API and the
 * schedulers, and how to build its list adapter.
 */
package com.h3c.genshu.ui.personal

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class PersonalModule {
    /**
     * Unscoped provider, so every injection builds a new PersonalViewModel instead of sharing one.
     */
    @Provides
    fun providePersonalViewModel(dbHelper: DbHelper,
                                 apiService: ApiService,
                                 schedulerProvider: SchedulerProvider) = PersonalViewModel(dbHelper,apiService,schedulerProvider)

    /**
     * Also unscoped, so each injection gets a new adapter.
     */
    @Provides fun provideAdapter() = PersonalAdapter()
}
