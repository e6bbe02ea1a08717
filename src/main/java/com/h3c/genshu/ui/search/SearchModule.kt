/*
 * A Dagger module that gives the search screen its SearchViewModel, built from the DbHelper,
 * ApiService and SchedulerProvider the graph supplies; SearchViewModelFactory calls into it.
 */
package com.h3c.genshu.ui.search

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class SearchModule {
    /**
     * Unscoped, so every injection gets a new SearchViewModel built from the same three
     * dependencies.
     */
    @Provides
    fun provideSearchViewModel(dbHelper: DbHelper,
                               apiService: ApiService,
                               schedulerProvider: SchedulerProvider) = SearchViewModel(dbHelper,apiService,schedulerProvider)
}
