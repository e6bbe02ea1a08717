package com.h3c.genshu.ui.search;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActiMembersInjector implements MembersInjector<SearchActi> {
  private final Provider<SearchViewModel> injectorProvider;

  public SearchActiMembersInjector(Provider<SearchViewModel> injectorProvider) { 
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SearchActi> create(Provider<SearchViewModel> injectorProvider) {
    return new SearchActiMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SearchActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, injectorProvider.get());
  }
}
