/*
 * Plugs ChartActi into dagger.android. The nested subcomponent, a child of whichever component
 * includes this module, injects the activity. The map entry lets the framework find its builder by
 * class.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.ui.chart.ChartActi;
import com.h3c.genshu.ui.chart.ChartProvider;
import com.h3c.genshu.ui.chart.spot.SpotProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ChartActiInjectorModule.ChartActiSubcomponent.class)
public abstract class ChartActiInjectorModule {

	private ChartActiInjectorModule() {
	}

	/**
	 * The first is the activity's own module, from its ui package.
	 * ChartProvider and SpotProvider share this subcomponent.
	 */
	@Subcomponent(modules = {com.h3c.genshu.ui.chart.ChartActiModule.class, ChartProvider.class, SpotProvider.class})
	public interface ChartActiSubcomponent extends AndroidInjector<ChartActi> {
		// AndroidInjector.Builder seeds the activity before build, so the three modules may depend
		// on ChartActi itself. A type bound by more than one of them is a duplicate binding and
		// fails the build.
		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<ChartActi> {
		}
	}

	/**
	 * Maps ChartActi.class to this builder, and injecting ChartActi goes through it.
	 */
	@ClassKey(ChartActi.class)
	@Binds
	@IntoMap
	abstract AndroidInjector.Factory<?> bindInjectorFactory(ChartActiSubcomponent.Builder builder);

}
