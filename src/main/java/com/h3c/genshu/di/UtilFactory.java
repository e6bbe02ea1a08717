package com.h3c.genshu.di;

import com.h3c.genshu.utils.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilFactory
    implements Factory<SchedulerProvider> {
  private final AppModule module;

  public UtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provideUtil(module);
  }

  public static UtilFactory create(AppModule module) {
    return new UtilFactory(module);
  }

  public static SchedulerProvider provideUtil(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
