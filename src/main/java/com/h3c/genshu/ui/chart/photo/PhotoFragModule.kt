/*
 * Dagger module supplying PhotoViewModel to the PhotoFrag injector, building a fresh instance from
 * the injected database helper, API service and scheduler provider.
 */
package com.h3c.genshu.ui.chart.photo

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.remote.ApiService
import com.h3c.genshu.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class PhotoFragModule {
    @Provides fun providePhotoViewModel(
            dbHelper: DbHelper,
            apiService: ApiService,
            schedulerProvider: SchedulerProvider
    ): PhotoViewModel {
        return PhotoViewModel(dbHelper, apiService, schedulerProvider)
    }
}
