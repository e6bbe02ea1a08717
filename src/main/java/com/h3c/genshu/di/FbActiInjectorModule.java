/*
 * Registers FbActi for dagger.android injection. The nested subcomponent becomes a child of the
 * component that includes this module, and its builder is keyed by FbActi.class. Injecting the
 * activity therefore seeds it into a fresh subcomponent that also sees every parent binding.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.fb.FbActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FbActiInjectorModule.FbActiSubcomponent.class)
public abstract class FbActiInjectorModule {

	private FbActiInjectorModule() {
	}

	/**
	 * The activity's own module, from its ui package.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.fb.FbActiModule.class})
	public interface FbActiSubcomponent extends AndroidInjector<FbActi> {
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<FbActi> {
		}
	}

	/**
	 * One builder per activity key. A duplicate ClassKey in the same map fails the build.
	 */
	@ClassKey(FbActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(FbActiSubcomponent.Builder builder);

}
