/*
 * Registers ImageActi with dagger.android. Its subcomponent is a child of whichever component
 * includes this module. Injecting the activity looks up ImageActi.class in the injector-factory
 * map, builds the subcomponent through this builder and seeds the activity into it.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.image.ImageActi;
import com.h3c.genshu.ui.image.ImageViewModelModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ImageActiInjectorModule.ImageActiSubcomponent.class)
public abstract class ImageActiInjectorModule {

	private ImageActiInjectorModule() {
	}

	/**
	 * This subcomponent gets only ImageViewModelModule, so ImageActi can be injected only with
	 * what that module and the parent graph supply.
	 */
	@Subcomponent(modules = {ImageViewModelModule.class})
	public interface ImageActiSubcomponent extends AndroidInjector<ImageActi> {
		// The seeded ImageActi is itself a binding, so ImageViewModelModule may take it as a
		// parameter.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ImageActi> {
		}
	}

	/**
	 * Registers the builder under ImageActi.class.
	 */
	@ClassKey(ImageActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(ImageActiSubcomponent.Builder builder);

}
