/*
 * Supplies the objects the whole app shares: a scheduler provider, the Application as Context, two
 * separate preference files, the preferences and database helpers, and the ObjectBox store. Every
 * method is @Singleton, so each object is built once within the component, on first request.
 * Context is the root of the chain. Both preference files and the BoxStore are made from it, so
 * the component must be given the Application before any of them can be supplied.
 */
package com.h3c.genshu.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.h3c.genshu.data.db.DbHelper
import com.h3c.genshu.data.db.DbHelperImpl
import com.h3c.genshu.data.model.MyObjectBox
import com.h3c.genshu.data.pref.PrefHelper
import com.h3c.genshu.data.pref.PrefHelperImpl
import com.h3c.genshu.utils.scheduler.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Named
import javax.inject.Singleton

/**
 * App-wide providers. The factories in this package (SchedulerProviderFactory, ContextFactory, DeletedSpFactory,
 * UnDeletedSpFactory, PrefHelperFactory, BoxStoreFactory, DbHelperFactory) call these methods.
 */
@Module
class AppModule {

    @Provides
    @Singleton
    fun provideSchedulerProvider(): SchedulerProvider = SchedulerProvider()

    /**
     * Returns the Application rather than an activity, so singletons that hold this Context keep
     * no screen alive.
     */
    @Provides
    @Singleton
    fun provideContext(application: Application): Context = application

    /**
     * Preferences cleared on logout (PrefHelper.clearSp).
     */
    @Provides
    @Singleton
    @Named("deleted")
    fun provideDeletedSp(context: Context): SharedPreferences =
        context.getSharedPreferences(PrefHelperImpl.DELETED_FILE, Context.MODE_PRIVATE)

    /**
     * Preferences kept across logouts, such as the first-run flag.
     */
    @Provides
    @Singleton
    @Named("not deleted")
    fun provideUnDeletedSp(context: Context): SharedPreferences =
        context.getSharedPreferences(PrefHelperImpl.UN_DELETED_FILE, Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun providePrefHelper(prefHelperImpl: PrefHelperImpl): PrefHelper = prefHelperImpl

    @Provides
    @Singleton
    fun provideBoxStore(context: Context): BoxStore =
        MyObjectBox.builder().androidContext(context).build()

    @Provides
    @Singleton
    fun provideDbHelper(dbHelperImpl: DbHelperImpl): DbHelper = dbHelperImpl
}
