/*
 * Gives Dagger the look screen's view model and its two adapters. The view model gets the API, the
 * schedulers and the database; the adapters get nothing.
 */
package com.h3c.genshu.ui.look

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * Unscoped providers, so every injection builds a new view model or adapter instance.
 */
@Module
class LookProvidersModule {
    /**
     * The parameter order here fixes the order in which LookViewModelFactory passes the values.
     */
    @Provides
    fun provideLookViewModel(
        apiService: ApiService,
        schedulerProvider: SchedulerProvider,
        dbHelper: DbHelper
    ): LookViewModel {
        return LookViewModel(apiService, schedulerProvider, dbHelper)
    }

    @Provides
    fun provideNvAdapter(): NvAdapter {
        return NvAdapter()
    }

    @Provides
    fun provideSProductAdapter(): SProductAdapter {
        return SProductAdapter()
    }
}
