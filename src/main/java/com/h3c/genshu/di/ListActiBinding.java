package com.h3c.genshu.di;

import com.h3c.genshu.ui.list.ListActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ListActiBinding.ListActiSubcomponent.class)
public abstract class ListActiBinding {

	private ListActiBinding() {
	}

	/**
	 * Fully qualified because the simple name ListActiModule would resolve to this class.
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
