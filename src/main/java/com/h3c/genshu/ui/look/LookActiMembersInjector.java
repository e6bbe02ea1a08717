package com.h3c.genshu.ui.look;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills in LookActi's view model, item and session. Each injectMembers call reads every provider
 * once.
 */
public final class LookActiMembersInjector implements MembersInjector<LookActi> {
  private final Provider<LookViewModel> helperProvider;
  private final Provider<NvAdapter> itemProvider;
  private final Provider<SProductAdapter> sessionProvider;

  public LookActiMembersInjector(Provider<LookViewModel> helperProvider, Provider<NvAdapter> itemProvider, Provider<SProductAdapter> sessionProvider) {
    this.helperProvider = helperProvider;
    this.itemProvider = itemProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<LookActi> create(Provider<LookViewModel> helperProvider, Provider<NvAdapter> itemProvider, Provider<SProductAdapter> sessionProvider) {
    return new LookActiMembersInjector(helperProvider, itemProvider, sessionProvider);
  }

  @Override
  public void injectMembers(LookActi instance) {
    // The view model is set before item and session, so anything run during that step sees their
    // earlier values.
    BaseActivityVmInjector.injectViewModel(instance, helperProvider.get());
    injectItem(instance, itemProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * This writes the field directly, so LookActi.nvAdapter must not be private.
   */
  public static void injectItem(LookActi instance, NvAdapter item) {
    instance.nvAdapter = item;
  }

  /**
   * This writes the field directly, so LookActi.spAdapter must not be private.
   */
  public static void injectSession(LookActi instance, SProductAdapter session) {
    instance.spAdapter = session;
  }
}
