/*
 * Registers LookActi for dagger.android. Declaring the subcomponent here makes it a child of the
 * component that includes this module, and the class-keyed map entry lets the framework build it
 * when LookActi is injected. The activity is seeded into it first, so LookProvidersModule may ask
 * for LookActi.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.look.LookActi;
import com.h3c.genshu.ui.look.LookProvidersModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LookActiInjectorModule.LookActiSubcomponent.class)
public abstract class LookActiInjectorModule {

	private LookActiInjectorModule() {
	}

	/**
	 * LookProvidersModule is the only module added here. Anything else LookActi needs must come
	 * from the parent graph.
	 */
	@Subcomponent(modules = {LookProvidersModule.class})
	public interface LookActiSubcomponent extends AndroidInjector<LookActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LookActi> {
		}
	}

	/**
	 * Registers the builder under LookActi.class.
	 */
	@ClassKey(LookActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(LookActiSubcomponent.Builder builder);

}
