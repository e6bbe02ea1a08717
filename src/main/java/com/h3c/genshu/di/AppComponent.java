/*
 * Declares the application-wide Dagger graph. It merges the Android injection support, the app and
 * network modules, and the per-activity injector modules into one @Singleton component created
 * through its builder.
 */
package com.h3c.genshu.di;

import android.app.Application;

import com.h3c.genshu.MyApp;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * Root component, implemented by AppComponentImpl. inject(DaggerApplication) fills the
 * DaggerApplication injectors; inject(MyApp) fills MyApp's own activity injector.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, NetworkModule.class,
        SplashActiInjectorModule.class, MainActiInjectorModule.class, LookActiInjectorModule.class,
        SearchActiInjectorModule.class, ChartActiInjectorModule.class, ImageActiInjectorModule.class,
        LoginActiInjectorModule.class, RegiActiInjectorModule.class, BindActiInjectorModule.class,
        FbActiInjectorModule.class, ListActiInjectorModule.class, PersonalActiInjectorModule.class,
        WvActiInjectorModule.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    void inject(MyApp app);

    @Component.Builder
    interface AppComponentBuilder {
        @BindsInstance
        AppComponentBuilder application(Application application);

        /**
         * Returns a new component instance. Scoped bindings are shared only within that one
         * instance.
         */
        AppComponent build();
    }
}
