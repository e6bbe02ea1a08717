package com.h3c.genshu.ui.personal;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalActiMembersInjector implements MembersInjector<PersonalActi> {
  private final Provider<PersonalViewModel> injectorProvider;
  private final Provider<PersonalAdapter> presenterProvider;

  public PersonalActiMembersInjector(Provider<PersonalViewModel> injectorProvider, Provider<PersonalAdapter> presenterProvider) { 
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalActi> create(Provider<PersonalViewModel> injectorProvider, Provider<PersonalAdapter> presenterProvider) {
    return new PersonalActiMembersInjector(injectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonalActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PersonalActi instance, PersonalAdapter presenter) {
    instance.adapter = presenter;
  }
}
