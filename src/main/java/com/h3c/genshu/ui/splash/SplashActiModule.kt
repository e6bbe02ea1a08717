/*
 * Tells Dagger how to build the splash screen's SplashViewModel from the scheduler, preference and
 * database helpers it needs.
 */
package com.h3c.genshu.ui.splash

import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.pref.PrefHelper
import com.h3c.genshu.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

@Module
class SplashActiModule {

    @Provides
    fun provideSplashViewModel(
        schedulerProvider: SchedulerProvider,
        prefHelper: PrefHelper,
        dbHelper: DbHelper
    ): SplashViewModel {
        return SplashViewModel(
            schedulerProvider,
            prefHelper,
            dbHelper
        )
    }
}
