/*
 * Dagger factory for DbHelperImpl: get asks the provider for a BoxStore on every call and builds a
 * fresh helper from it, while create and newDbHelperImpl wrap the constructors for injected or
 * direct use.
 */
package com.h3c.genshu.data.db;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class DbHelperImpl_Factory implements Factory<DbHelperImpl> {
    private final Provider<BoxStore> storeProvider;

    public DbHelperImpl_Factory(Provider<BoxStore> storeProvider) {
        this.storeProvider = storeProvider;
    }

    @Override
    public DbHelperImpl get() {
        return new DbHelperImpl(storeProvider.get());
    }

    public static DbHelperImpl_Factory create(Provider<BoxStore> storeProvider) {
        return new DbHelperImpl_Factory(storeProvider);
    }

    public static DbHelperImpl newDbHelperImpl(BoxStore store) {
        return new DbHelperImpl(store);
    }

}
