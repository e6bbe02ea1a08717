/*
 * Registers ListActi for dagger.android injection. The subcomponent hangs off the component that
 * includes this module, and its builder is keyed by ListActi.class. Whenever a ListActi is
 * injected, the framework builds the subcomponent with the activity seeded in.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.list.ListActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListActiInjectorModule.ListActiSubcomponent.class)
public abstract class ListActiInjectorModule {

	private ListActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.list.ListActiModule.class})
	public interface ListActiSubcomponent extends AndroidInjector<ListActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ListActi> {
		}
	}

	/**
	 * Maps ListActi.class to this builder. A duplicate key fails the build.
	 */
	@ClassKey(ListActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(ListActiSubcomponent.Builder builder);

}
