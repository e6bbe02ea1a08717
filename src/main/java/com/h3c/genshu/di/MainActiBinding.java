package com.h3c.genshu.di;

import com.h3c.genshu.ui.main.MainActi;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainActiBinding.MainActiSubcomponent.class)
public abstract class MainActiBinding {

	private MainActiBinding() {
	}

	/**
	 * Fully qualified because the simple name MainActiModule would resolve to this class.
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
