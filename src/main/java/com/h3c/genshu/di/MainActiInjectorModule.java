/*
 * Registers MainActi for dagger.android injection. Its subcomponent becomes a child of the
 * including component and shares the parent's bindings. Its builder is stored under
 * MainActi.class, where the framework finds it to inject each new MainActi with the activity
 * seeded in.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.main.MainActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActiInjectorModule.MainActiSubcomponent.class)
public abstract class MainActiInjectorModule {

	private MainActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.main.MainActiModule.class})
	public interface MainActiSubcomponent extends AndroidInjector<MainActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<MainActi> {
		}
	}

	/**
	 * Maps MainActi.class to this builder. A duplicate key fails the build.
	 */
	@ClassKey(MainActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(MainActiSubcomponent.Builder builder);

}
