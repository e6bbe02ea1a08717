/*
 * Produces UploadAdapter instances from an FbActiModule. get delegates to provide, which calls the
 * static provideUploadAdapter, and that wraps module.provideUploadAdapter() in a null check.
 */
package com.h3c.genshu.ui.fb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadAdapterFactory implements Factory {

  private final FbActiModule module;

  public UploadAdapterFactory(FbActiModule module) {
    this.module = module;
  }

  public static UploadAdapterFactory create(FbActiModule module) {
    return new UploadAdapterFactory(module);
  }

  public static UploadAdapter provideUploadAdapter(FbActiModule module) {
    // If the module returns null, this throws a NullPointerException carrying the message below
    // rather than injecting null.
    return Preconditions.checkNotNull(
        module.provideUploadAdapter(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public Object get() {
    return provide();
  }

  public UploadAdapter provide() {
    return provideUploadAdapter(module);
  }
}
