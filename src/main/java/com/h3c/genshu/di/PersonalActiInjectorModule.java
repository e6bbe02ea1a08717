/*
 * Registers PersonalActi for dagger.android. The nested subcomponent is a child of the component
 * that includes this module, so PersonalModule's bindings sit on top of the parent's. Injecting a
 * PersonalActi looks up its class in the injector-factory map, builds the subcomponent through
 * this builder with the activity seeded in, and fills its fields.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.personal.PersonalActi;
import com.h3c.genshu.ui.personal.PersonalModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = PersonalActiInjectorModule.PersonalActiSubcomponent.class)
public abstract class PersonalActiInjectorModule {

	private PersonalActiInjectorModule() {
	}

	/**
	 * PersonalModule is the only module added here. Other dependencies of PersonalActi must come
	 * from the parent graph.
	 */
	@Subcomponent(modules = {PersonalModule.class})
	public interface PersonalActiSubcomponent extends AndroidInjector<PersonalActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<PersonalActi> {
		}
	}

	/**
	 * Registers the builder under PersonalActi.class. A duplicate key fails the build.
	 */
	@ClassKey(PersonalActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(PersonalActiSubcomponent.Builder builder);

}
