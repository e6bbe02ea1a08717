/*
 * Wraps AppModule.provideSchedulerProvider in Dagger's Factory interface. The module constructs a
 * SchedulerProvider on each call, so every get() on this factory yields a new one. A null from the
 * module would throw NullPointerException.
 */
package com.h3c.genshu.di;

import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory
    implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideSchedulerProvider(module);
  }

  public static SchedulerProviderFactory create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
