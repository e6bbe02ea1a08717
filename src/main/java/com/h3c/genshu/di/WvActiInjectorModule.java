/*
 * Registers WvActi for dagger.android injection. Its subcomponent is a child of the including
 * component, so WvViewModelModule can use parent bindings. The builder, found by WvActi.class,
 * seeds the activity in before building, which lets that module depend on WvActi too.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.wv.WvActi;
import com.h3c.genshu.ui.wv.WvViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = WvActiInjectorModule.WvActiSubcomponent.class)
public abstract class WvActiInjectorModule {

	private WvActiInjectorModule() {
	}

	/**
	 * WvViewModelModule is the only module added for WvActi here.
	 */
	@Subcomponent(modules = {WvViewModelModule.class})
	public interface WvActiSubcomponent extends AndroidInjector<WvActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<WvActi> {
		}
	}

	/**
	 * Registers the builder under WvActi.class. A duplicate key fails the build.
	 */
	@ClassKey(WvActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(WvActiSubcomponent.Builder builder);

}
