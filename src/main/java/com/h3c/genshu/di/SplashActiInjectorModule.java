/*
 * Registers SplashActi for dagger.android. The subcomponent is a child of the component that
 * includes this module. Its builder, found by class in the injector-factory map, seeds each
 * SplashActi into a fresh subcomponent that injects its fields.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.splash.SplashActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SplashActiInjectorModule.SplashActiSubcomponent.class)
public abstract class SplashActiInjectorModule {

	private SplashActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.splash.SplashActiModule.class})
	public interface SplashActiSubcomponent extends AndroidInjector<SplashActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SplashActi> {
		}
	}

	/**
	 * Maps SplashActi.class to this builder, and injecting SplashActi goes through it.
	 */
	@ClassKey(SplashActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(SplashActiSubcomponent.Builder builder);

}
