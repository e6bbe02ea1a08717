/*
 * Dagger members injector for PersonalActi: each injectMembers call pulls a value from both
 * providers, passes the view model to the shared base-activity helper and then assigns the adapter
 * field, holding no state beyond the providers.
 */
package com.h3c.genshu.ui.personal;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActiMembersInjector implements MembersInjector<PersonalActi> {
  private final Provider<PersonalViewModel> viewModelProvider;
  private final Provider<PersonalAdapter> adapterProvider;

  public PersonalActiMembersInjector(Provider<PersonalViewModel> viewModelProvider, Provider<PersonalAdapter> adapterProvider) { 
    this.viewModelProvider = viewModelProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PersonalActi> create(Provider<PersonalViewModel> viewModelProvider, Provider<PersonalAdapter> adapterProvider) {
    return new PersonalActiMembersInjector(viewModelProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PersonalActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Being static, it can be called without an injector instance; it overwrites any adapter already
   * set on the activity.
   */
  public static void injectAdapter(PersonalActi instance, PersonalAdapter adapter) {
    instance.adapter = adapter;
  }
}
