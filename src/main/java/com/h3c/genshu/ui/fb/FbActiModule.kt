/*
 * Dagger module that builds an FbViewModel from the graph's Context, DbHelper, ApiService and
 * SchedulerProvider, and an UploadAdapter with no dependencies. Neither provider is scoped, so
 * each injection gets a new instance.
 */
package com.h3c.genshu.ui.fb

import android.content.Context
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class FbActiModule {
    @Provides
    fun provideFbViewModel(
        context: Context,
        dbHelper: DbHelper,
        apiService: ApiService,
        schedulerProvider: SchedulerProvider
    ): FbViewModel {
        return FbViewModel(context, dbHelper, apiService, schedulerProvider)
    }

    @Provides
    fun provideUploadAdapter(): UploadAdapter {
        return UploadAdapter()
    }
}
