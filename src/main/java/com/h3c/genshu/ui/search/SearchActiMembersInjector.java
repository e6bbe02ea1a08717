/*
 * Dagger members injector for SearchActi that fetches a view model from its provider on each
 * injectMembers call and hands it to the shared base-activity helper. It keeps nothing but the
 * provider, so one injector can serve many activities.
 */
package com.h3c.genshu.ui.search;

import com.h3c.genshu.ui.base.BaseActivityVmInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActiMembersInjector implements MembersInjector<SearchActi> {
  private final Provider<SearchViewModel> viewModelProvider;

  public SearchActiMembersInjector(Provider<SearchViewModel> viewModelProvider) { 
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SearchActi> create(Provider<SearchViewModel> viewModelProvider) {
    return new SearchActiMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SearchActi instance) {
    BaseActivityVmInjector.injectViewModel(instance, viewModelProvider.get());
  }
}
