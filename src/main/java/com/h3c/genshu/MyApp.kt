/*
 * Builds the injection component around this Application, injects this object through it and hands
 * the component to DaggerApplication, whose setup then runs through it.
 */
package com.h3c.genshu

import android.app.Activity
import com.h3c.genshu.di.AppComponentImpl
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

/**
 * The application. DaggerApplication.onCreate asks applicationInjector() for the component and
 * injects the DaggerApplication injectors through it; MyApp's own activity injector is filled first,
 * through AppComponent.inject(MyApp).
 */
class MyApp : DaggerApplication() {

    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        val component = AppComponentImpl.builder().application(this).build()
        // Skipping this leaves the lateinit field unset, and activityInjector() would then throw
        // UninitializedPropertyAccessException.
        component.inject(this)
        return component
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = activityInjector
}
