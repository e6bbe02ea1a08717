/*
 * Plugs BindActi into dagger.android's per-activity injection. Listing the subcomponent in @Module
 * makes it a child of whatever component includes this module, so it sees the parent's bindings.
 * The map entry below lets the framework find its builder from the activity's class.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.login.bind.BindActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BindActiInjectorModule.BindActiSubcomponent.class)
public abstract class BindActiInjectorModule {

	private BindActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = com.h3c.genshu.ui.login.bind.BindActiModule.class)
	public interface BindActiSubcomponent extends AndroidInjector<BindActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<BindActi> {
		}
	}

	/**
	 * Keyed by BindActi.class, so injecting that activity builds this subcomponent. A second
	 * binding under the same key fails the build.
	 */
	@ClassKey(BindActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(BindActiSubcomponent.Builder builder);

}
