/*
 * Registers LoginActi for dagger.android. The nested subcomponent is declared as a child of the
 * including component, so it inherits the parent's singletons, and its builder sits in the
 * injector-factory map. The builder's seeded instance lets the activity's own module depend on
 * LoginActi.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.login.LoginActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = LoginActiInjectorModule.LoginActiSubcomponent.class)
public abstract class LoginActiInjectorModule {

	private LoginActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = com.h3c.genshu.ui.login.LoginActiModule.class)
	public interface LoginActiSubcomponent extends AndroidInjector<LoginActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<LoginActi> {
		}
	}

	/**
	 * Injecting LoginActi builds this subcomponent through this map entry, keyed by its class.
	 */
	@ClassKey(LoginActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(LoginActiSubcomponent.Builder builder);

}
