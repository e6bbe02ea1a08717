/*
 * Provides the PrefHelper interface by drawing a PrefHelperImpl from its provider and handing it
 * to AppModule's providePrefHelper. The static method holds the module call and the null check, so
 * it can be used without a factory instance.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.data.pref.PrefHelper;
import com.h3c.genshu.data.pref.PrefHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefHelperFactory
    implements Factory<PrefHelper> {
  private final AppModule module;

  private final Provider<PrefHelperImpl> prefHelperImplProvider;

  public PrefHelperFactory(AppModule module,
                           Provider<PrefHelperImpl> prefHelperImplProvider) {
    this.module = module;
    this.prefHelperImplProvider = prefHelperImplProvider;
  }

  @Override
  public PrefHelper get() {
    return providePrefHelper(module, prefHelperImplProvider.get());
  }

  public static PrefHelperFactory create(AppModule module,
                                         Provider<PrefHelperImpl> prefHelperImplProvider) {
    return new PrefHelperFactory(module, prefHelperImplProvider);
  }

  public static PrefHelper providePrefHelper(AppModule instance,
                                             PrefHelperImpl prefHelperImpl) {
    // If providePrefHelper returns null, checkNotNull throws NullPointerException with this
    // message instead of passing null on as a PrefHelper.
    return Preconditions.checkNotNull(instance.providePrefHelper(prefHelperImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
