/*
 * Injects an FbActi. The FbViewModel is assigned through BaseActivityVmInjector's shared helper,
 * and an UploadAdapter is stored in the activity's adapter field. Each provider is read once per
 * injectMembers call.
 */
package com.h3c.genshu.ui.fb;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbActiMembersInjector implements MembersInjector<FbActi> {

  private final Provider<FbViewModel> viewModelProvider;
  private final Provider<UploadAdapter> uploadAdapterProvider;

  public FbActiMembersInjector(
      Provider<FbViewModel> viewModelProvider,
      Provider<UploadAdapter> uploadAdapterProvider
  ) {
    this.viewModelProvider = viewModelProvider;
    this.uploadAdapterProvider = uploadAdapterProvider;
  }

  public static MembersInjector<FbActi> create(
      Provider<FbViewModel> viewModelProvider,
      Provider<UploadAdapter> uploadAdapterProvider
  ) {
    return new FbActiMembersInjector(viewModelProvider, uploadAdapterProvider);
  }

  @Override
  public void injectMembers(FbActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
    // The adapter comes from its own provider, so its lifetime follows that provider's scope, not
    // the view model's.
    injectUploadAdapter(instance, uploadAdapterProvider.get());
  }

  /**
   * Static so that component code can set adapter on an existing FbActi with an adapter it has
   * already built.
   */
  public static void injectUploadAdapter(FbActi instance, UploadAdapter uploadAdapter) {
    instance.adapter = uploadAdapter;
  }
}
