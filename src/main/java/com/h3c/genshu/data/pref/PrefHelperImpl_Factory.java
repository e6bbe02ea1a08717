/*
 * Creates PrefHelperImpl objects for Dagger from two SharedPreferences providers, which the
 * parameter names call deleted and undeleted. get() takes a fresh value from each provider on
 * every call. newPrefHelperImpl skips the providers and takes the two instances directly.
 */
package com.h3c.genshu.data.pref;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefHelperImpl_Factory implements Factory<PrefHelperImpl> {
  private final Provider<SharedPreferences> deletedSpProvider;

  private final Provider<SharedPreferences> unDeletedSpProvider;

  public PrefHelperImpl_Factory(Provider<SharedPreferences> deletedSpProvider,
      Provider<SharedPreferences> unDeletedSpProvider) {
    this.deletedSpProvider = deletedSpProvider;
    this.unDeletedSpProvider = unDeletedSpProvider;
  }

  @Override
  public PrefHelperImpl get() {
    // Argument order matters: the first argument is the deleted store and the second the undeleted
    // one. Swapping the providers would quietly swap the two stores.
    return new PrefHelperImpl(deletedSpProvider.get(), unDeletedSpProvider.get());
  }

  public static PrefHelperImpl_Factory create(Provider<SharedPreferences> deletedSpProvider,
      Provider<SharedPreferences> unDeletedSpProvider) {
    return new PrefHelperImpl_Factory(deletedSpProvider, unDeletedSpProvider);
  }

  public static PrefHelperImpl newPrefHelperImpl(SharedPreferences deletedSp,
      SharedPreferences unDeletedSp) {
    return new PrefHelperImpl(deletedSp, unDeletedSp);
  }
}
