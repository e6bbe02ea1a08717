/*
 * Wires the app's dependency graph with Dagger. A builder collects the Application and two
 * modules, and the constructor fills thirteen memoized app-wide providers plus thirteen providers
 * of per-activity subcomponent builders. inject() then stores class-keyed dispatching injectors on
 * the application object. When an activity is injected, the dispatcher looks up its class, takes a
 * fresh builder, seeds it with the activity, builds a subcomponent and calls inject, which sets
 * the activity's ViewModel and, for some screens, adapters or other fields. Shared objects such as
 * the scheduler, the preference and database helpers and the API service sit behind DoubleCheck,
 * so every subcomponent reads the same instance. The chart subcomponent adds its own dispatcher
 * that also knows three fragment classes, and so can inject fragments inside the chart screen.
 */
package com.h3c.genshu.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.h3c.genshu.MyApp;
import com.h3c.genshu.MyAppMembersInjector;
import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.db.DbHelperImpl;
import com.h3c.genshu.data.db.DbHelperImpl_Factory;
import com.h3c.genshu.data.pref.PrefHelper;
import com.h3c.genshu.data.pref.PrefHelperImpl;
import com.h3c.genshu.data.pref.PrefHelperImpl_Factory;
import com.h3c.genshu.data.remote.ApiService;
import com.h3c.genshu.di.AppComponent.AppComponentBuilder;
import com.h3c.genshu.di.BindActiInjectorModule.BindActiSubcomponent;
import com.h3c.genshu.di.ChartActiInjectorModule.ChartActiSubcomponent;
import com.h3c.genshu.di.FbActiInjectorModule.FbActiSubcomponent;
import com.h3c.genshu.di.ImageActiInjectorModule.ImageActiSubcomponent;
import com.h3c.genshu.di.ListActiInjectorModule.ListActiSubcomponent;
import com.h3c.genshu.di.LoginActiInjectorModule.LoginActiSubcomponent;
import com.h3c.genshu.di.LookActiInjectorModule.LookActiSubcomponent;
import com.h3c.genshu.di.MainActiInjectorModule.MainActiSubcomponent;
import com.h3c.genshu.di.PersonalActiInjectorModule.PersonalActiSubcomponent;
import com.h3c.genshu.di.RegiActiInjectorModule.RegiActiSubcomponent;
import com.h3c.genshu.di.SearchActiInjectorModule.SearchActiSubcomponent;
import com.h3c.genshu.di.SplashActiInjectorModule.SplashActiSubcomponent;
import com.h3c.genshu.di.WvActiInjectorModule.WvActiSubcomponent;
import com.h3c.genshu.ui.base.BaseActivityVmInjector;
import com.h3c.genshu.ui.base.BaseFragmentVmInjector;
import com.h3c.genshu.ui.chart.ChartActi;
import com.h3c.genshu.ui.chart.ChartActiMembersInjector;
import com.h3c.genshu.ui.chart.ChartActiModule;
import com.h3c.genshu.ui.chart.ChartPhotoModule;
import com.h3c.genshu.ui.chart.ChartPhotoModule.PhotoFragSubcomponent;
import com.h3c.genshu.ui.chart.ChartViewModelFactory;
import com.h3c.genshu.ui.chart.ChartSpotModule;
import com.h3c.genshu.ui.chart.ChartSpotModule.SpotFragSubcomponent;
import com.h3c.genshu.ui.chart.ChartViewModel;
import com.h3c.genshu.ui.chart.photo.PhotoFrag;
import com.h3c.genshu.ui.chart.photo.PhotoFragModule;
import com.h3c.genshu.ui.chart.photo.PhotoViewModelFactory;
import com.h3c.genshu.ui.chart.photo.PhotoViewModel;
import com.h3c.genshu.ui.chart.spot.SpotFrag;
import com.h3c.genshu.ui.chart.spot.SpotFragMembersInjector;
import com.h3c.genshu.ui.chart.spot.SpotFragModule;
import com.h3c.genshu.ui.chart.spot.SpotViewModelFactory;
import com.h3c.genshu.ui.chart.spot.SpotWvModule.WvFragSubcomponent;
import com.h3c.genshu.ui.chart.spot.wv.WvFrag;
import com.h3c.genshu.ui.chart.spot.wv.WvFragModule;
import com.h3c.genshu.ui.chart.spot.wv.WvFragViewModelFactory;
import com.h3c.genshu.ui.fb.FbActi;
import com.h3c.genshu.ui.fb.FbActiMembersInjector;
import com.h3c.genshu.ui.fb.FbActiModule;
import com.h3c.genshu.ui.fb.FbViewModelFactory;
import com.h3c.genshu.ui.fb.FbViewModel;
import com.h3c.genshu.ui.fb.UploadAdapterFactory;
import com.h3c.genshu.ui.image.ImageActi;
import com.h3c.genshu.ui.image.ImageViewModelFactory;
import com.h3c.genshu.ui.image.ImageViewModel;
import com.h3c.genshu.ui.image.ImageViewModelModule;
import com.h3c.genshu.ui.list.ListActi;
import com.h3c.genshu.ui.list.ListActiModule;
import com.h3c.genshu.ui.list.ListViewModelFactory;
import com.h3c.genshu.ui.list.ListViewModel;
import com.h3c.genshu.ui.login.LoginActi;
import com.h3c.genshu.ui.login.LoginActiModule;
import com.h3c.genshu.ui.login.LoginViewModel;
import com.h3c.genshu.ui.login.LoginViewModelFactory;
import com.h3c.genshu.ui.login.bind.BindActi;
import com.h3c.genshu.ui.login.bind.BindActiModule;
import com.h3c.genshu.ui.login.bind.BindViewModelFactory;
import com.h3c.genshu.ui.login.bind.BindViewModel;
import com.h3c.genshu.ui.login.regi.RegiActi;
import com.h3c.genshu.ui.login.regi.RegiActiModule;
import com.h3c.genshu.ui.login.regi.RegiViewModelFactory;
import com.h3c.genshu.ui.login.regi.RegiViewModel;
import com.h3c.genshu.ui.look.LookActi;
import com.h3c.genshu.ui.look.LookActiMembersInjector;
import com.h3c.genshu.ui.look.LookViewModelFactory;
import com.h3c.genshu.ui.look.NvAdapterFactory;
import com.h3c.genshu.ui.look.LookProvidersModule;
import com.h3c.genshu.ui.look.SProductAdapterFactory;
import com.h3c.genshu.ui.look.LookViewModel;
import com.h3c.genshu.ui.main.MainActi;
import com.h3c.genshu.ui.main.MainActiMembersInjector;
import com.h3c.genshu.ui.main.MainActiModule;
import com.h3c.genshu.ui.main.MainAdapterFactory;
import com.h3c.genshu.ui.main.MainViewModelFactory;
import com.h3c.genshu.ui.main.MainViewModel;
import com.h3c.genshu.ui.personal.PersonalActi;
import com.h3c.genshu.ui.personal.PersonalActiMembersInjector;
import com.h3c.genshu.ui.personal.PersonalViewModelFactory;
import com.h3c.genshu.ui.personal.PersonalModule;
import com.h3c.genshu.ui.personal.PersonalAdapterFactory;
import com.h3c.genshu.ui.personal.PersonalViewModel;
import com.h3c.genshu.ui.search.SearchActi;
import com.h3c.genshu.ui.search.SearchModule;
import com.h3c.genshu.ui.search.SearchViewModelFactory;
import com.h3c.genshu.ui.search.SearchViewModel;
import com.h3c.genshu.ui.splash.SplashActi;
import com.h3c.genshu.ui.splash.SplashActiModule;
import com.h3c.genshu.ui.splash.SplashViewModelFactory;
import com.h3c.genshu.ui.splash.SplashViewModel;
import com.h3c.genshu.ui.wv.WvActi;
import com.h3c.genshu.ui.wv.WvViewModelFactory;
import com.h3c.genshu.ui.wv.WvViewModelModule;
import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The constructor is private, so instances come only from builder() followed by application(...)
 * and build().
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each of these thirteen providers hands out a new subcomponent builder on every get().
     * injectorMap stores them as values keyed by activity class, and the chart subcomponent reuses
     * the same thirteen in its own map.
     */
    private Provider<SplashActiSubcomponent.Builder> splashBuilder;
    private Provider<MainActiSubcomponent.Builder> mainBuilder;
    private Provider<LookActiSubcomponent.Builder> lookBuilder;
    private Provider<SearchActiSubcomponent.Builder> searchBuilder;
    private Provider<ChartActiSubcomponent.Builder> chartBuilder;
    private Provider<ImageActiSubcomponent.Builder> imageBuilder;
    private Provider<LoginActiSubcomponent.Builder> loginBuilder;
    private Provider<RegiActiSubcomponent.Builder> regiBuilder;
    private Provider<BindActiSubcomponent.Builder> bindBuilder;
    private Provider<FbActiSubcomponent.Builder> fbBuilder;
    private Provider<ListActiSubcomponent.Builder> listBuilder;
    private Provider<PersonalActiSubcomponent.Builder> personalBuilder;
    private Provider<WvActiSubcomponent.Builder> wvBuilder;
    /**
     * From here down are the app-wide objects. Every field except application is wrapped by
     * DoubleCheck, so the first get() runs the factory under a lock and each later get() returns
     * that same stored instance.
     */
    private Provider<SchedulerProvider> schedulerProvider;
    /**
     * Holds the exact Application given to the builder; context is derived from it through the app
     * module.
     */
    private Provider<Application> application;
    private Provider<Context> context;
    /**
     * Both fields have the same SharedPreferences type, so the type cannot tell them apart. Only
     * the field name and the factory that fills each one keep the two stores from being mixed up
     * where they are passed on.
     */
    private Provider<SharedPreferences> deletedSp;
    private Provider<SharedPreferences> unDeletedSp;
    /**
     * The concrete helper, which is built from the two preference stores. Subcomponents never read
     * it directly; they read prefHelper, which the module produces from this one.
     */
    private Provider<PrefHelperImpl> prefHelperImpl;
    private Provider<PrefHelper> prefHelper;
    private Provider<BoxStore> boxStore;
    /**
     * The same concrete-then-interface pair as the preferences: dbHelperImpl wraps boxStore, and
     * dbHelper is the form handed to ViewModel factories.
     */
    private Provider<DbHelperImpl> dbHelperImpl;
    private Provider<DbHelper> dbHelper;
    /**
     * Network chain: the client and Gson feed retrofit, and retrofit feeds apiService, which is
     * the only network object the subcomponents read.
     */
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Gson> gson;
    private Provider<Retrofit> retrofit;
    private Provider<ApiService> apiService;

    /**
     * Receives modules that build() has already defaulted and an Application it has already
     * checked, so initialize can use all three without null checks.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam, Application applicationParam) {
        // 初始化 Provider
        initialize(appModuleParam, networkModuleParam, applicationParam);
    }

    /**
     * Returns a new builder that holds no state. The caller must pass the Application before
     * build(), or build() throws.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilderImpl();
    }

    /**
     * Builds a new map on every call. The expected size of 13 matches the thirteen activity
     * entries below. The raw Provider casts let each typed builder provider sit under the shared
     * AndroidInjector.Factory value type. A dispatcher given this map resolves an object by its
     * exact class: SplashActi, for example, maps to splashBuilder, whose get() yields a
     * SplashSubcomponentBuilder.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        // 构建 Map：Key 是 Activity 类，Value 是对应 Subcomponent 的 Builder 的 Provider
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(13)
                .put(SplashActi.class, (Provider) splashBuilder)
                .put(MainActi.class, (Provider) mainBuilder)
                .put(LookActi.class, (Provider) lookBuilder)
                .put(SearchActi.class, (Provider) searchBuilder)
                .put(ChartActi.class, (Provider) chartBuilder)
                .put(ImageActi.class, (Provider) imageBuilder)
                .put(LoginActi.class, (Provider) loginBuilder)
                .put(RegiActi.class, (Provider) regiBuilder)
                .put(BindActi.class, (Provider) bindBuilder)
                .put(FbActi.class, (Provider) fbBuilder)
                .put(ListActi.class, (Provider) listBuilder)
                .put(PersonalActi.class, (Provider) personalBuilder)
                .put(WvActi.class, (Provider) wvBuilder)
                .build();
    }

    /**
     * Wraps the class-keyed map in a dispatcher. The second, string-keyed map is empty, so lookups
     * go by class only. A new map and a new dispatcher are made on each call, so DaggerApplication
     * and MyApp each hold their own dispatcher.
     */
    private DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * Built from the same class-keyed map as activityInjector, and with an empty string-keyed map.
     */
    private DispatchingAndroidInjector<BroadcastReceiver> receiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * Dispatcher for the platform android.app.Fragment type. The chart subcomponent builds a
     * separate dispatcher for androidx fragments.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    private DispatchingAndroidInjector<ContentProvider> providerInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
    }

    /**
     * Order matters here. Each DoubleCheck provider below is handed the provider fields it depends
     * on when it is created, so every dependency field must be assigned before the line that reads
     * it. If, for example, the context line moved below deletedSp, the prefs factory would
     * receive a null provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(AppModule appModuleParam, final NetworkModule networkModuleParam, Application applicationParam) {
        // Provider 获取 ActivityModule Builder
        this.splashBuilder = new Provider<SplashActiSubcomponent.Builder>() {
            @Override
            public SplashActiSubcomponent.Builder get() {
                // Unlike the dependency providers further down, these builder providers are not
                // wrapped in DoubleCheck. Each get() therefore gives a fresh builder, and a
                // builder already seeded with one activity is never handed out a second time.
                return new SplashSubcomponentBuilder();
            }
        };
        this.mainBuilder = new Provider<MainActiSubcomponent.Builder>() {
            @Override
            public MainActiSubcomponent.Builder get() {
                // Same pattern as above. MainSubcomponentBuilder later puts both a ViewModel and
                // an adapter into MainActi.
                return new MainSubcomponentBuilder();
            }
        };
        this.lookBuilder = new Provider<LookActiSubcomponent.Builder>() {
            @Override
            public LookActiSubcomponent.Builder get() {
                // Leads to the Look subcomponent, which injects one ViewModel and two adapters.
                return new LookSubcomponentBuilder();
            }
        };
        this.searchBuilder = new Provider<SearchActiSubcomponent.Builder>() {
            @Override
            public SearchActiSubcomponent.Builder get() {
                return new SearchSubcomponentBuilder();
            }
        };
        this.chartBuilder = new Provider<ChartActiSubcomponent.Builder>() {
            @Override
            public ChartActiSubcomponent.Builder get() {
                // ChartSubcomponentBuilder leads to the only activity subcomponent here that can
                // also build fragment subcomponents.
                return new ChartSubcomponentBuilder();
            }
        };
        this.imageBuilder = new Provider<ImageActiSubcomponent.Builder>() {
            @Override
            public ImageActiSubcomponent.Builder get() {
                // The image subcomponent reads only dbHelper and schedulerProvider from this
                // component.
                return new ImageSubcomponentBuilder();
            }
        };
        this.loginBuilder = new Provider<LoginActiSubcomponent.Builder>() {
            @Override
            public LoginActiSubcomponent.Builder get() {
                return new LoginSubcomponentBuilder();
            }
        };
        this.regiBuilder = new Provider<RegiActiSubcomponent.Builder>() {
            @Override
            public RegiActiSubcomponent.Builder get() {
                // The registration subcomponent reads the same three shared objects as the login
                // one.
                return new RegiSubcomponentBuilder();
            }
        };
        this.bindBuilder = new Provider<BindActiSubcomponent.Builder>() {
            @Override
            public BindActiSubcomponent.Builder get() {
                return new BindSubcomponentBuilder();
            }
        };
        this.fbBuilder = new Provider<FbActiSubcomponent.Builder>() {
            @Override
            public FbActiSubcomponent.Builder get() {
                // The Fb subcomponent is the only one that reads the context provider.
                return new FbSubcomponentBuilder();
            }
        };
        this.listBuilder = new Provider<ListActiSubcomponent.Builder>() {
            @Override
            public ListActiSubcomponent.Builder get() {
                return new ListSubcomponentBuilder();
            }
        };
        this.personalBuilder = new Provider<PersonalActiSubcomponent.Builder>() {
            @Override
            public PersonalActiSubcomponent.Builder get() {
                // The personal subcomponent sets a ViewModel, an adapter and a public prefHelper
                // field.
                return new PersonalSubcomponentBuilder();
            }
        };
        this.wvBuilder = new Provider<WvActiSubcomponent.Builder>() {
            @Override
            public WvActiSubcomponent.Builder get() {
                // The last of the thirteen. Its subcomponent reads nothing from the app-wide
                // providers.
                return new WvSubcomponentBuilder();
            }
        };
        // Provider 获取依赖对象
        this.schedulerProvider = DoubleCheck.provider(SchedulerProviderFactory.create(appModuleParam));
        // InstanceFactory returns the same Application object on every get(), so it needs no
        // DoubleCheck. The scheduler provider above depends only on the module, which is why it
        // can be assigned before application.
        this.application = InstanceFactory.create(applicationParam);
        // context is read by deletedSp, unDeletedSp, boxStore and okHttpClient below, so it has
        // to be assigned before all four of them.
        this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam, application));
        // deletedSp comes from the DeletedSp factory and unDeletedSp from the UnDeletedSp
        // factory. PrefHelperImpl_Factory takes them in that order, so swapping the arguments on
        // the PrefHelperImpl line changes which store fills which parameter.
        this.deletedSp = DoubleCheck.provider(DeletedSpFactory.create(appModuleParam, context));
        // Has the same inputs as deletedSp: the module plus the context provider. Both store
        // providers must exist before PrefHelperImpl_Factory reads them on the next line.
        this.unDeletedSp = DoubleCheck.provider(UnDeletedSpFactory.create(appModuleParam, context));
        // Receives the two store providers rather than their values. Because DoubleCheck does not
        // run a factory until its first get(), neither SharedPreferences is fetched during
        // initialize.
        this.prefHelperImpl = DoubleCheck.provider(PrefHelperImpl_Factory.create(deletedSp, unDeletedSp));
        // The module maps the concrete impl to the PrefHelper interface. This DoubleCheck gives
        // every reader one shared helper: the splash ViewModel and the PersonalActi field get the
        // same object.
        this.prefHelper = DoubleCheck.provider(PrefHelperFactory.create(appModuleParam, prefHelperImpl));
        // The ObjectBox store is built from the app context. It is behind DoubleCheck, so there is
        // a single store for the whole app.
        this.boxStore = DoubleCheck.provider(BoxStoreFactory.create(appModuleParam, context));
        this.dbHelperImpl = DoubleCheck.provider(DbHelperImpl_Factory.create(boxStore));
        // dbHelper is the provider most subcomponents read; it is built from dbHelperImpl through
        // the app module.
        this.dbHelper = DoubleCheck.provider(DbHelperFactory.create(appModuleParam, dbHelperImpl));
        // The HTTP client takes the network module and the context provider. Since context is
        // assigned earlier, this provider receives a non-null context provider.
        this.okHttpClient = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, context));
        // Gson depends only on the network module, but it must still be assigned before retrofit
        // reads the field on the next line.
        this.gson = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
        // Takes the client and Gson providers themselves. DoubleCheck defers each factory, so no
        // Retrofit instance exists until something first asks for it.
        this.retrofit = DoubleCheck.provider(RetrofitFactory.create(networkModuleParam, okHttpClient, gson));
        // Completes the chain. No network object is created during initialize: the first
        // apiService.get() from a subcomponent is what first runs this factory.
        this.apiService = DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam, retrofit));
    }

    /**
     * Path for a plain DaggerApplication. It fills all five dispatcher fields and then marks the
     * instance as injected.
     */
    @Override
    public void inject(DaggerApplication dagger) {
        injectApplication(dagger);
    }

    /**
     * Path for MyApp. It sets only an activity dispatcher, through MyApp's own members injector,
     * and does not touch the other four injectors or the injected flag.
     */
    @Override
    public void inject(MyApp app) {
        injectMyApp(app);
    }

    // 将各注入器塞进 DaggerApplication 父类的 DispatchingAndroidInjector 对象
    private DaggerApplication injectApplication(DaggerApplication instance) {
        // Each of the five setters receives its own freshly built dispatcher, not a shared one.
        DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, receiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(instance, providerInjector());
        // Runs after all five injectors are stored, so the injected flag is raised only once every
        // dispatcher field is in place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        return instance;
    }

    private MyApp injectMyApp(MyApp instance) {
        // 通过 MyAppMembersInjector
        MyAppMembersInjector.injectActivityInjector(instance, activityInjector());
        return instance;
    }

    /**
     * Pattern used by every subcomponent builder below. An AndroidInjector.Builder's create()
     * calls seedInstance with the object and then build(), in that order, so the dispatcher seeds
     * the builder before building. seedInstance rejects null, and build requires that a seed was
     * stored.
     */
    private final class SplashSubcomponentBuilder extends SplashActiSubcomponent.Builder {
        /**
         * Assigned nowhere except in newSplashSubcomponent. The first build creates a
         * SplashActiModule, and a second build on the same builder reuses that module.
         */
        private SplashActiModule splashActiModule;
        private SplashActi splashActi;

        @Override
        public void seedInstance(SplashActi instance) {
            // checkNotNull throws on a null activity, so a null is stopped here rather than at
            // build time.
            this.splashActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newSplashSubcomponent();
        }

        // 通过 Builder 获取 Subcomponent
        private SplashActiSubcomponent newSplashSubcomponent() {
            if (splashActiModule == null) {
                splashActiModule = new SplashActiModule();
            }
            // Throws if seedInstance was never called. The module is defaulted first, so an
            // unseeded builder is the case this check catches.
            Preconditions.checkBuilderRequirement(splashActi, SplashActi.class);
            return new SplashSubcomponentImpl(splashActiModule, splashActi);
        }
    }

    /**
     * The activity passed to the constructor is not stored; only the module is kept, because the
     * inject path later receives the activity directly.
     */
    private final class SplashSubcomponentImpl implements SplashActiSubcomponent {
        private final SplashActiModule splashActiModule;

        private SplashSubcomponentImpl(SplashActiModule splashActiModuleParam, SplashActi splashActiParam) {
            this.splashActiModule = splashActiModuleParam;
        }

        // 获取 ViewModel
        private SplashViewModel splashViewModel() {
            // Calls the factory again on each injection, passing the module and three shared
            // singletons: scheduler, preferences and database. The splash ViewModel is the only
            // one here that receives prefHelper.
            return SplashViewModelFactory.provideNonNull(splashActiModule, AppComponentImpl.this.schedulerProvider.get(), AppComponentImpl.this.prefHelper.get(), AppComponentImpl.this.dbHelper.get());
        }

        // ViewModel 实例通过 Component 方式被注入 —— 实现 AndroidInjector 接口
        @Override
        public void inject(SplashActi instance) {
            injectSplashActi(instance);
        }

        // 注入逻辑 —— ViewModel 赋值
        private SplashActi injectSplashActi(SplashActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, splashViewModel());
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using MainActiModule.
     */
    private final class MainSubcomponentBuilder extends MainActiSubcomponent.Builder {
        private MainActiModule mainActiModule;
        private MainActi mainActi;

        @Override
        public void seedInstance(MainActi instance) {
            this.mainActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newMainSubcomponent();
        }

        private MainActiSubcomponent newMainSubcomponent() {
            if (mainActiModule == null) {
                mainActiModule = new MainActiModule();
            }
            Preconditions.checkBuilderRequirement(mainActi, MainActi.class);
            return new MainSubcomponentImpl(mainActiModule, mainActi);
        }
    }

    private final class MainSubcomponentImpl implements MainActiSubcomponent {
        private final MainActiModule mainActiModule;

        private MainSubcomponentImpl(MainActiModule mainActiModuleParam, MainActi mainActiParam) {
            this.mainActiModule = mainActiModuleParam;
        }

        private MainViewModel mainViewModel() {
            // Takes apiService before schedulerProvider and no database helper, an argument order
            // that differs from most factories here.
            return MainViewModelFactory.proxyProvideMainViewModel(mainActiModule, AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(MainActi instance) {
            injectMainActi(instance);
        }

        private MainActi injectMainActi(MainActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, mainViewModel());
            // The adapter depends only on the module. It is set after the ViewModel, so the
            // activity holds both members once inject returns.
            MainActiMembersInjector.injectMainAdapter(instance, MainAdapterFactory.proxyProvideMainAdapter(mainActiModule));
            return instance;
        }
    }

    /**
     * This builder's module is LookProvidersModule, which also supplies the two adapters set in
     * injectLookActi.
     */
    private final class LookSubcomponentBuilder extends LookActiSubcomponent.Builder {
        private LookProvidersModule lookProvidersModule;
        private LookActi lookActi;

        @Override
        public void seedInstance(LookActi instance) {
            this.lookActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newLookSubcomponent();
        }

        private LookActiSubcomponent newLookSubcomponent() {
            if (lookProvidersModule == null) {
                lookProvidersModule = new LookProvidersModule();
            }
            Preconditions.checkBuilderRequirement(lookActi, LookActi.class);
            return new LookSubcomponentImpl(lookProvidersModule, lookActi);
        }
    }

    private final class LookSubcomponentImpl implements LookActiSubcomponent {
        private final LookProvidersModule lookProvidersModule;

        private LookSubcomponentImpl(LookProvidersModule lookProvidersModuleParam, LookActi lookActiParam) {
            this.lookProvidersModule = lookProvidersModuleParam;
        }

        private LookViewModel lookViewModel() {
            // Passes apiService, schedulerProvider and dbHelper, in that order. Each get() returns
            // the app-wide instance held by its DoubleCheck.
            return LookViewModelFactory.proxyProvideLookViewModel(lookProvidersModule, AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get(), AppComponentImpl.this.dbHelper.get());
        }

        @Override
        public void inject(LookActi instance) {
            injectLookActi(instance);
        }

        private LookActi injectLookActi(LookActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, lookViewModel());
            // Both adapters come from the module on every injection. Only the ViewModel
            // uses app-wide objects.
            LookActiMembersInjector.injectNvAdapter(instance, NvAdapterFactory.proxyProvideNvAdapter(lookProvidersModule));
            LookActiMembersInjector.injectSpAdapter(instance, SProductAdapterFactory.proxyProvideSProductAdapter(lookProvidersModule));
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using SearchModule.
     */
    private final class SearchSubcomponentBuilder extends SearchActiSubcomponent.Builder {
        private SearchModule searchModule;
        private SearchActi searchActi;

        @Override
        public void seedInstance(SearchActi instance) {
            this.searchActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newSearchSubcomponent();
        }

        private SearchActiSubcomponent newSearchSubcomponent() {
            if (searchModule == null) {
                searchModule = new SearchModule();
            }
            Preconditions.checkBuilderRequirement(searchActi, SearchActi.class);
            return new SearchSubcomponentImpl(searchModule, searchActi);
        }
    }

    private final class SearchSubcomponentImpl implements SearchActiSubcomponent {
        private final SearchModule searchModule;

        private SearchSubcomponentImpl(SearchModule searchModuleParam, SearchActi searchActiParam) {
            this.searchModule = searchModuleParam;
        }

        private SearchViewModel searchViewModel() {
            // The argument order is dbHelper, apiService, scheduler. This is the same order the
            // chart, photo, login, registration, bind, list and personal factories use.
            return SearchViewModelFactory.provideNonNull(searchModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(SearchActi instance) {
            injectSearchActi(instance);
        }

        private SearchActi injectSearchActi(SearchActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, searchViewModel());
            return instance;
        }
    }

    /**
     * Seeds ChartActi. The subcomponent it builds wires the three fragment builders during
     * construction.
     */
    private final class ChartSubcomponentBuilder extends ChartActiSubcomponent.Builder {
        private ChartActiModule chartActiModule;
        private ChartActi chartActi;

        @Override
        public void seedInstance(ChartActi instance) {
            this.chartActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newChartSubcomponent();
        }

        private ChartActiSubcomponent newChartSubcomponent() {
            if (chartActiModule == null) {
                chartActiModule = new ChartActiModule();
            }
            Preconditions.checkBuilderRequirement(chartActi, ChartActi.class);
            return new ChartSubcomponentImpl(chartActiModule, chartActi);
        }
    }

    // ChartActiModule 的 SubComponent
    private final class ChartSubcomponentImpl implements ChartActiSubcomponent {
        /**
         * These three providers are assigned in initialize, which the constructor runs.
         * injectorMap reads them, so they are in place before any inject call can reach that map.
         */
        private Provider<ChartSpotModule.SpotFragSubcomponent.Builder> spotFragSubcomponentBuilderProvider;
        private final ChartActiModule chartActiModule;
        private Provider<ChartPhotoModule.PhotoFragSubcomponent.Builder> photoFragSubcomponentBuilderProvider;
        private Provider<WvFragSubcomponent.Builder> wvFragSubcomponentBuilderProvider;

        /**
         * The module is stored before initialize runs. The ChartActi parameter is handed to
         * initialize and not kept.
         */
        private ChartSubcomponentImpl(ChartActiModule chartActiModuleParam, ChartActi chartActiParam) {
            this.chartActiModule = chartActiModuleParam;
            initialize(chartActiModuleParam, chartActiParam);
        }

        // 从 Dagger2 获取依赖对象
        private ChartViewModel chartViewModel() {
            // The ViewModel receives the database helper, API service and scheduler from the outer
            // component, reached through AppComponentImpl.this.
            return ChartViewModelFactory.provideViewModel(chartActiModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        /**
         * Repeats the thirteen activity entries from the outer component and adds three fragment
         * entries, so the expected size is 13 + 3 = 16. Looking up SpotFrag.class yields
         * spotFragSubcomponentBuilderProvider, whose get() returns a new
         * SpotFragSubcomponentBuilder.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16)
                    .put(SplashActi.class, (Provider) AppComponentImpl.this.splashBuilder)
                    .put(MainActi.class, (Provider) AppComponentImpl.this.mainBuilder)
                    .put(LookActi.class, (Provider) AppComponentImpl.this.lookBuilder)
                    .put(SearchActi.class, (Provider) AppComponentImpl.this.searchBuilder)
                    .put(ChartActi.class, (Provider) AppComponentImpl.this.chartBuilder)
                    .put(ImageActi.class, (Provider) AppComponentImpl.this.imageBuilder)
                    .put(LoginActi.class, (Provider) AppComponentImpl.this.loginBuilder)
                    .put(RegiActi.class, (Provider) AppComponentImpl.this.regiBuilder)
                    .put(BindActi.class, (Provider) AppComponentImpl.this.bindBuilder)
                    .put(FbActi.class, (Provider) AppComponentImpl.this.fbBuilder)
                    .put(ListActi.class, (Provider) AppComponentImpl.this.listBuilder)
                    .put(PersonalActi.class, (Provider) AppComponentImpl.this.personalBuilder)
                    .put(WvActi.class, (Provider) AppComponentImpl.this.wvBuilder)
                    .put(PhotoFrag.class, (Provider) photoFragSubcomponentBuilderProvider)
                    .put(SpotFrag.class, (Provider) spotFragSubcomponentBuilderProvider)
                    .put(WvFrag.class, (Provider) wvFragSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Dispatcher over the 16-entry map for androidx fragments. A new map and dispatcher are
         * built on each call, so ChartActi and each SpotFrag get separate dispatchers with the
         * same contents.
         */
        private DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChartActiModule chartActiModuleParam, final ChartActi chartActiParam) {
            // Each provider returns a new fragment builder per get(), the same non-memoized
            // pattern the outer component uses for activity builders.
            this.photoFragSubcomponentBuilderProvider = new Provider<PhotoFragSubcomponent.Builder>() {
                @Override
                public PhotoFragSubcomponent.Builder get() {
                    return new PhotoFragSubcomponentBuilder();
                }
            };
            this.spotFragSubcomponentBuilderProvider = new Provider<SpotFragSubcomponent.Builder>() {
                @Override
                public SpotFragSubcomponent.Builder get() {
                    return new SpotFragSubcomponentBuilder();
                }
            };
            this.wvFragSubcomponentBuilderProvider = new Provider<WvFragSubcomponent.Builder>() {
                @Override
                public WvFragSubcomponent.Builder get() {
                    return new WvFragSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(ChartActi instance) {
            injectChartActi(instance);
        }

        private ChartActi injectChartActi(ChartActi instance) {
            // The ViewModel is set first. The fragment dispatcher follows, and it can resolve
            // PhotoFrag, SpotFrag and WvFrag as well as every activity class.
            BaseActivityVmInjector.injectViewModel(instance, chartViewModel());
            ChartActiMembersInjector.injectFragmentInjector(instance, fragmentInjector());
            return instance;
        }

        // ChartPhotoModule 的 Builder
        private final class PhotoFragSubcomponentBuilder extends ChartPhotoModule.PhotoFragSubcomponent.Builder {
            private PhotoFragModule photoFragModule;
            private PhotoFrag photoFrag;

            @Override
            public void seedInstance(PhotoFrag instance) {
                this.photoFrag = Preconditions.checkNotNull(instance);
            }

            @Override
            @SuppressWarnings("unchecked")
            public AndroidInjector build() {
                return newPhotoFragSubcomponent();
            }

            /**
             * Creates the module if none is set, then requires the seeded PhotoFrag. This is the
             * same order as the activity builders.
             */
            private PhotoFragSubcomponent newPhotoFragSubcomponent() {
                if (photoFragModule == null) {
                    photoFragModule = new PhotoFragModule();
                }
                Preconditions.checkBuilderRequirement(photoFrag, PhotoFrag.class);
                return new PhotoFragSubcomponentImpl(photoFragModule, photoFrag);
            }
        }

        // photoFrag 的 Subcomponent
        private final class PhotoFragSubcomponentImpl implements ChartPhotoModule.PhotoFragSubcomponent {
            private final PhotoFragModule photoFragModule;

            /**
             * Only the module is kept. The fragment instance arrives again in inject.
             */
            private PhotoFragSubcomponentImpl(PhotoFragModule photoFragModuleParam, PhotoFrag photoFragParam) {
                this.photoFragModule = photoFragModuleParam;
            }

            private PhotoViewModel photoViewModel() {
                // The photo fragment reads the same three shared objects as its chart activity:
                // dbHelper, apiService and scheduler.
                return PhotoViewModelFactory.provideViewModel(photoFragModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
            }

            @Override
            public void inject(PhotoFrag instance) {
                injectPhotoFrag(instance);
            }

            private PhotoFrag injectPhotoFrag(PhotoFrag instance) {
                BaseFragmentVmInjector.injectViewModel(instance, photoViewModel());
                return instance;
            }
        }

        // spot 的 Builder
        private final class SpotFragSubcomponentBuilder extends ChartSpotModule.SpotFragSubcomponent.Builder {
            /**
             * Set only in newSpotFragSubcomponent. It is null until the first build.
             */
            private SpotFragModule spotFragModule;
            private SpotFrag spotFrag;

            @Override
            public void seedInstance(SpotFrag instance) {
                this.spotFrag = Preconditions.checkNotNull(instance);
            }

            @Override
            @SuppressWarnings("unchecked")
            public AndroidInjector build() {
                return newSpotFragSubcomponent();
            }

            /**
             * A null SpotFrag is stopped earlier by checkNotNull in seedInstance. This check
             * catches the case where seedInstance was never called.
             */
            private SpotFragSubcomponent newSpotFragSubcomponent() {
                if (spotFragModule == null) {
                    spotFragModule = new SpotFragModule();
                }
                Preconditions.checkBuilderRequirement(spotFrag, SpotFrag.class);
                return new SpotFragSubcomponentImpl(spotFragModule, spotFrag);
            }
        }

        /**
         * Holds only the module. It reaches the chart subcomponent's dispatcher through
         * ChartSubcomponentImpl.this when injecting.
         */
        private final class SpotFragSubcomponentImpl implements SpotFragSubcomponent {
            private final SpotFragModule spotFragModule;

            private SpotFragSubcomponentImpl(SpotFragModule spotFragModuleParam, SpotFrag spotFragParam) {
                this.spotFragModule = spotFragModuleParam;
            }

            @Override
            public void inject(SpotFrag instance) {
                injectSpotFrag(instance);
            }

            private SpotFrag injectSpotFrag(SpotFrag instance) {
                // The spot ViewModel is built from the module alone, with no app-wide dependency.
                BaseFragmentVmInjector.injectViewModel(instance, SpotViewModelFactory.provideViewModel(spotFragModule));
                // Gives SpotFrag a freshly built copy of the chart dispatcher. SpotFrag can
                // therefore dispatch to any of the sixteen classes in that map, WvFrag included.
                SpotFragMembersInjector.injectFragmentInjector(instance, ChartSubcomponentImpl.this.fragmentInjector());
                return instance;
            }
        }

        /**
         * The web-view fragment subcomponent. Java allows it to be declared before its builder,
         * which refers to it by name.
         */
        private final class WvFragSubcomponentImpl implements WvFragSubcomponent {
            private final WvFragModule wvFragModule;

            private WvFragSubcomponentImpl(WvFragModule wvFragModuleParam, WvFrag wvFragParam) {
                this.wvFragModule = wvFragModuleParam;
            }

            @Override
            public void inject(WvFrag instance) {
                injectWvFrag(instance);
            }

            private WvFrag injectWvFrag(WvFrag instance) {
                // The ViewModel comes from WvFragModule only; no app-wide provider is read.
                BaseFragmentVmInjector.injectViewModel(instance, WvFragViewModelFactory.provideViewModel(wvFragModule));
                return instance;
            }
        }

        /**
         * Same seed-then-build pattern, with WvFragModule defaulted on the first build.
         */
        private final class WvFragSubcomponentBuilder extends WvFragSubcomponent.Builder {
            private WvFragModule wvFragModule;
            private WvFrag wvFrag;

            @Override
            public void seedInstance(WvFrag instance) {
                this.wvFrag = Preconditions.checkNotNull(instance);
            }

            @Override
            public AndroidInjector build() {
                return newWvFragSubcomponent();
            }

            private WvFragSubcomponent newWvFragSubcomponent() {
                if (wvFragModule == null) {
                    wvFragModule = new WvFragModule();
                }
                Preconditions.checkBuilderRequirement(wvFrag, WvFrag.class);
                return new WvFragSubcomponentImpl(wvFragModule, wvFrag);
            }
        }
    }

    /**
     * Builder for the image screen. Its module is ImageViewModelModule, and it is created on the
     * first build.
     */
    private final class ImageSubcomponentBuilder extends ImageActiSubcomponent.Builder {
        private ImageViewModelModule imageViewModelModule;
        private ImageActi imageActi;

        @Override
        public void seedInstance(ImageActi instance) {
            this.imageActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newImageSubcomponent();
        }

        private ImageActiSubcomponent newImageSubcomponent() {
            if (imageViewModelModule == null) {
                imageViewModelModule = new ImageViewModelModule();
            }
            Preconditions.checkBuilderRequirement(imageActi, ImageActi.class);
            return new ImageSubcomponentImpl(imageViewModelModule, imageActi);
        }
    }

    /**
     * Same seed-then-build builder, using ListActiModule.
     */
    private final class ListSubcomponentBuilder extends ListActiSubcomponent.Builder {
        private ListActiModule listActiModule;
        private ListActi listActi;

        @Override
        public void seedInstance(ListActi instance) {
            this.listActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newListSubcomponent();
        }

        private ListActiSubcomponent newListSubcomponent() {
            if (listActiModule == null) {
                listActiModule = new ListActiModule();
            }
            Preconditions.checkBuilderRequirement(listActi, ListActi.class);
            return new ListSubcomponentImpl(listActiModule, listActi);
        }
    }

    /**
     * Same seed-then-build builder, using PersonalModule. That module supplies both the ViewModel
     * and the adapter.
     */
    private final class PersonalSubcomponentBuilder extends PersonalActiSubcomponent.Builder {
        private PersonalModule personalModule;
        private PersonalActi personalActi;

        @Override
        public void seedInstance(PersonalActi instance) {
            this.personalActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newPersonalSubcomponent();
        }

        private PersonalActiSubcomponent newPersonalSubcomponent() {
            if (personalModule == null) {
                personalModule = new PersonalModule();
            }
            Preconditions.checkBuilderRequirement(personalActi, PersonalActi.class);
            return new PersonalSubcomponentImpl(personalModule, personalActi);
        }
    }

    /**
     * Same seed-then-build builder, using WvViewModelModule.
     */
    private final class WvSubcomponentBuilder extends WvActiSubcomponent.Builder {
        private WvViewModelModule wvViewModelModule;
        private WvActi wvActi;

        @Override
        public void seedInstance(WvActi instance) {
            this.wvActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newWvSubcomponent();
        }

        private WvActiSubcomponent newWvSubcomponent() {
            if (wvViewModelModule == null) {
                wvViewModelModule = new WvViewModelModule();
            }
            Preconditions.checkBuilderRequirement(wvActi, WvActi.class);
            return new WvSubcomponentImpl(wvViewModelModule, wvActi);
        }
    }

    private final class ImageSubcomponentImpl implements ImageActiSubcomponent {
        private final ImageViewModelModule imageViewModelModule;

        private ImageSubcomponentImpl(ImageViewModelModule imageViewModelModuleParam, ImageActi imageActiParam) {
            this.imageViewModelModule = imageViewModelModuleParam;
        }

        private ImageViewModel imageViewModel() {
            // Passes dbHelper and the scheduler only, so building this ViewModel never triggers
            // the network chain.
            return ImageViewModelFactory.proxyProvideImageViewModel(imageViewModelModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(ImageActi instance) {
            injectImageActi(instance);
        }

        private ImageActi injectImageActi(ImageActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, imageViewModel());
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using LoginActiModule.
     */
    private final class LoginSubcomponentBuilder extends LoginActiSubcomponent.Builder {
        private LoginActiModule loginActiModule;
        private LoginActi loginActi;

        @Override
        public void seedInstance(LoginActi instance) {
            this.loginActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newLoginSubcomponent();
        }

        private LoginActiSubcomponent newLoginSubcomponent() {
            if (loginActiModule == null) {
                loginActiModule = new LoginActiModule();
            }
            Preconditions.checkBuilderRequirement(loginActi, LoginActi.class);
            return new LoginSubcomponentImpl(loginActiModule, loginActi);
        }
    }

    private final class LoginSubcomponentImpl implements LoginActiSubcomponent {
        private final LoginActiModule loginActiModule;

        private LoginSubcomponentImpl(LoginActiModule loginActiModuleParam, LoginActi loginActiParam) {
            this.loginActiModule = loginActiModuleParam;
        }

        private LoginViewModel loginViewModel() {
            // Login reads dbHelper, apiService and the scheduler. All three are the shared
            // instances also used by the registration and bind screens.
            return LoginViewModelFactory.proxyProvideLoginViewModel(loginActiModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(LoginActi instance) {
            injectLoginActi(instance);
        }

        private LoginActi injectLoginActi(LoginActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, loginViewModel());
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using RegiActiModule.
     */
    private final class RegiSubcomponentBuilder extends RegiActiSubcomponent.Builder {
        private RegiActiModule regiActiModule;
        private RegiActi regiActi;

        @Override
        public void seedInstance(RegiActi instance) {
            this.regiActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newRegiSubcomponent();
        }

        private RegiActiSubcomponent newRegiSubcomponent() {
            if (regiActiModule == null) {
                regiActiModule = new RegiActiModule();
            }
            Preconditions.checkBuilderRequirement(regiActi, RegiActi.class);
            return new RegiSubcomponentImpl(regiActiModule, regiActi);
        }
    }

    private final class RegiSubcomponentImpl implements RegiActiSubcomponent {
        private final RegiActiModule regiActiModule;

        private RegiSubcomponentImpl(RegiActiModule regiActiModuleParam, RegiActi regiActiParam) {
            this.regiActiModule = regiActiModuleParam;
        }

        private RegiViewModel regiViewModel() {
            // Has the same three inputs, in the same order, as the login ViewModel.
            return RegiViewModelFactory.proxyProvideRegiViewModel(regiActiModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(RegiActi instance) {
            injectRegiActi(instance);
        }

        private RegiActi injectRegiActi(RegiActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, regiViewModel());
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using BindActiModule.
     */
    private final class BindSubcomponentBuilder extends BindActiSubcomponent.Builder {
        private BindActiModule bindActiModule;
        private BindActi bindActi;

        @Override
        public void seedInstance(BindActi instance) {
            this.bindActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newBindSubcomponent();
        }

        private BindActiSubcomponent newBindSubcomponent() {
            if (bindActiModule == null) {
                bindActiModule = new BindActiModule();
            }
            Preconditions.checkBuilderRequirement(bindActi, BindActi.class);
            return new BindSubcomponentImpl(bindActiModule, bindActi);
        }
    }

    private final class BindSubcomponentImpl implements BindActiSubcomponent {
        private final BindActiModule bindActiModule;

        private BindSubcomponentImpl(BindActiModule bindActiModuleParam, BindActi bindActiParam) {
            this.bindActiModule = bindActiModuleParam;
        }

        private BindViewModel bindViewModel() {
            // Has the same inputs and order as the login and registration factories.
            return BindViewModelFactory.proxyProvideBindViewModel(bindActiModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(BindActi instance) {
            injectBindActi(instance);
        }

        private BindActi injectBindActi(BindActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, bindViewModel());
            return instance;
        }
    }

    /**
     * Same seed-then-build builder, using FbActiModule. The module also supplies the upload
     * adapter.
     */
    private final class FbSubcomponentBuilder extends FbActiSubcomponent.Builder {
        private FbActiModule fbActiModule;
        private FbActi fbActi;

        @Override
        public void seedInstance(FbActi instance) {
            this.fbActi = Preconditions.checkNotNull(instance);
        }

        @Override
        public AndroidInjector build() {
            return newFbSubcomponent();
        }

        private FbActiSubcomponent newFbSubcomponent() {
            if (fbActiModule == null) {
                fbActiModule = new FbActiModule();
            }
            Preconditions.checkBuilderRequirement(fbActi, FbActi.class);
            return new FbSubcomponentImpl(fbActiModule, fbActi);
        }
    }

    private final class FbSubcomponentImpl implements FbActiSubcomponent {
        private final FbActiModule fbActiModule;

        private FbSubcomponentImpl(FbActiModule fbActiModuleParam, FbActi fbActiParam) {
            this.fbActiModule = fbActiModuleParam;
        }

        private FbViewModel fbViewModel() {
            // The only ViewModel here that receives the application Context. It comes from the
            // outer context provider and is passed ahead of dbHelper, apiService and the
            // scheduler.
            return FbViewModelFactory.provideViewModel(fbActiModule, AppComponentImpl.this.context.get(), AppComponentImpl.this.dbHelper.get(),
                    AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(FbActi instance) {
            injectFbActi(instance);
        }

        private FbActi injectFbActi(FbActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, fbViewModel());
            // The upload adapter depends only on the module. It is set after the ViewModel, so
            // FbActi holds both once inject returns.
            FbActiMembersInjector.injectUploadAdapter(instance, UploadAdapterFactory.provideUploadAdapter(fbActiModule));
            return instance;
        }
    }

    private final class ListSubcomponentImpl implements ListActiSubcomponent {
        private final ListActiModule listActiModule;

        private ListSubcomponentImpl(ListActiModule listActiModuleParam, ListActi listActiParam) {
            this.listActiModule = listActiModuleParam;
        }

        private ListViewModel listViewModel() {
            // Same three shared inputs, and the same order, as the login ViewModel.
            return ListViewModelFactory.proxyProvideListViewModel(listActiModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(),
                    AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(ListActi instance) {
            injectListActi(instance);
        }

        private ListActi injectListActi(ListActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, listViewModel());
            return instance;
        }
    }

    private final class PersonalSubcomponentImpl implements PersonalActiSubcomponent {
        private final PersonalModule personalModule;

        private PersonalSubcomponentImpl(PersonalModule personalModuleParam, PersonalActi personalActiParam) {
            this.personalModule = personalModuleParam;
        }

        private PersonalViewModel personalViewModel() {
            // Same three shared inputs as the list ViewModel, passed through provideNonNull.
            return PersonalViewModelFactory.provideNonNull(personalModule, AppComponentImpl.this.dbHelper.get(), AppComponentImpl.this.apiService.get(), AppComponentImpl.this.schedulerProvider.get());
        }

        @Override
        public void inject(PersonalActi instance) {
            injectPersonalActi(instance);
        }

        private PersonalActi injectPersonalActi(PersonalActi instance) {
            BaseActivityVmInjector.injectViewModel(instance, personalViewModel());
            // PersonalActi gets an adapter from the module in addition to its ViewModel. The
            // adapter uses no app-wide dependency.
            PersonalActiMembersInjector.injectAdapter(instance, PersonalAdapterFactory.provideNonNull(personalModule));
            // Set by direct field assignment rather than through a members injector. Because this
            // class sits in a different package, PersonalActi.prefHelper must stay public for this
            // line to compile.
            instance.prefHelper = AppComponentImpl.this.prefHelper.get();
            return instance;
        }
    }

    private final class WvSubcomponentImpl implements WvActiSubcomponent {
        private final WvViewModelModule wvViewModelModule;

        private WvSubcomponentImpl(WvViewModelModule wvViewModelModuleParam, WvActi wvActiParam) {
            this.wvViewModelModule = wvViewModelModuleParam;
        }

        @Override
        public void inject(WvActi instance) {
            injectWvActi(instance);
        }

        private WvActi injectWvActi(WvActi instance) {
            // The ViewModel comes from the module alone. This activity reads nothing from the
            // outer component's providers.
            BaseActivityVmInjector.injectViewModel(instance, WvViewModelFactory.provideNonNull(wvViewModelModule));
            return instance;
        }
    }

    // Dagger - Application 的构造器
    private static final class AppComponentBuilderImpl implements AppComponentBuilder {
        /**
         * No setter in this builder assigns appModule or networkModule. The first build()
         * therefore fills both with new default modules, and a second build on the same builder
         * reuses them.
         */
        private AppModule appModule;
        private NetworkModule networkModule;
        /**
         * Stays null until application(...) is called. build() fails while it is unset.
         */
        private Application application;

        @Override
        public AppComponentBuilder application(Application instance) {
            // application() returns the interface type. setApplication returns this concrete
            // builder, so calls can be chained on AppComponentBuilderImpl itself.
            return setApplication(instance);
        }

        public AppComponentBuilderImpl setApplication(Application instance) {
            // checkNotNull throws on a null Application, so a null is stopped here instead of
            // reaching the component.
            this.application = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public AppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }
            // Defaulted the same way as appModule. The network providers in initialize read this
            // instance.
            if (networkModule == null) {
                networkModule = new NetworkModule();
            }
            // Throws if application(...) was never called. The modules are defaulted first, so
            // they are never the reason this check fails.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // The private constructor runs initialize, so every provider field is assigned before
            // the caller receives the component.
            return new AppComponentImpl(appModule, networkModule, application);
        }
    }
}
