/*
 * Lets Dagger obtain a new PersonalAdapter from PersonalModule on every get(). A null from the
 * module throws NullPointerException.
 */
package com.h3c.genshu.ui.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalAdapterFactory implements Factory {
  private final PersonalModule module;

  public PersonalAdapterFactory(PersonalModule module) { 
    this.module = module;
  }

  public PersonalAdapter provide() {
    return provideNonNull(module);
  }

  public static PersonalAdapterFactory create(PersonalModule module) {
    return new PersonalAdapterFactory(module);
  }

  public static PersonalAdapter provideNonNull(PersonalModule module) {
    return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This class implements the raw Factory type, so the adapter comes back typed as Object.
   */
  @Override
  public Object get() {
    return provide();
  }
}
