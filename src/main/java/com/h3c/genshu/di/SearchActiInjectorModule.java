/*
 * Registers SearchActi for dagger.android. Declaring the subcomponent here makes it a child of the
 * including component, so SearchModule adds to the parent's bindings. The builder stored under
 * SearchActi.class seeds the activity and builds the subcomponent each time a SearchActi is
 * injected.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.search.SearchActi;
import com.h3c.genshu.ui.search.SearchModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchActiInjectorModule.SearchActiSubcomponent.class)
public abstract class SearchActiInjectorModule {

	private SearchActiInjectorModule() {
	}

	/**
	 * SearchModule is the only module added here. Other dependencies of SearchActi must come from
	 * the parent graph.
	 */
	@Subcomponent(modules = {SearchModule.class})
	public interface SearchActiSubcomponent extends AndroidInjector<SearchActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SearchActi> {
		}
	}

	/**
	 * Registers the builder under SearchActi.class. A duplicate key fails the build.
	 */
	@ClassKey(SearchActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(SearchActiSubcomponent.Builder builder);

}
