/*
 * Supplies the DbHelper interface by fetching a DbHelperImpl from its provider and passing it
 * through AppModule's provideDbHelper, which decides what object is returned under the interface
 * type.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.data.db.DbHelper;
import com.h3c.genshu.data.db.DbHelperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DbHelperFactory
    implements Factory<DbHelper> {
  private final AppModule module;

  private final Provider<DbHelperImpl> dbHelperImplProvider;

  public DbHelperFactory(AppModule module,
                         Provider<DbHelperImpl> dbHelperImplProvider) {
    this.module = module;
    this.dbHelperImplProvider = dbHelperImplProvider;
  }

  @Override
  public DbHelper get() {
    // The implementation is obtained before the module method runs, so a failure while building
    // DbHelperImpl shows up here before provideDbHelper is reached.
    return provideDbHelper(module, dbHelperImplProvider.get());
  }

  public static DbHelperFactory create(AppModule module,
                                       Provider<DbHelperImpl> dbHelperImplProvider) {
    return new DbHelperFactory(module, dbHelperImplProvider);
  }

  public static DbHelper provideDbHelper(AppModule instance, DbHelperImpl dbHelperImpl) {
    return Preconditions.checkNotNull(instance.provideDbHelper(dbHelperImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
