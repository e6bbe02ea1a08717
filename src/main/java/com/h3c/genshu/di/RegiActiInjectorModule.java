/*
 * Registers RegiActi with dagger.android injection. The subcomponent is a child of the including
 * component and inherits its bindings. Its builder, stored under RegiActi.class, receives the
 * activity as seed before build, so the activity's own module can depend on RegiActi.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.login.regi.RegiActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = RegiActiInjectorModule.RegiActiSubcomponent.class)
public abstract class RegiActiInjectorModule {

	private RegiActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.login.regi.RegiActiModule.class})
	public interface RegiActiSubcomponent extends AndroidInjector<RegiActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<RegiActi> {
		}
	}

	/**
	 * Injecting RegiActi builds this subcomponent through this entry, keyed by class.
	 */
	@ClassKey(RegiActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(RegiActiSubcomponent.Builder builder);

}
