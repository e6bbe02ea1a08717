package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.search.SearchViewModel;
import com.h3c.genshu.widget.InputEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the acti_search layout and the bound SearchViewModel. The layout has a search
 * bar with a back icon and a search input, and a result list inside a SmartRefreshLayout.
 * Callers get instances only through the static inflate and bind methods. Subclasses implement
 * setViewModel.
 */
public abstract class ActiSearchBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiSearchBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param searchInput The searchInput to use
   * @param backIcon The backIcon to use
   * @param ll The ll to use
   * @param resultList The resultList to use
   * @param refreshLayout The refreshLayout to use
   */
  protected ActiSearchBinding(Object bindingComponent, View root, int localFieldCount,
      InputEditText searchInput, AppCompatImageView backIcon, LinearLayout ll,
      RecyclerView resultList, SmartRefreshLayout refreshLayout) {
    // The superclass is constructed first, as Java requires. The five final view fields are
    // assigned exactly once, below.
    super(bindingComponent, root, localFieldCount);
    // Each view has a distinct type, so an argument in the wrong position fails to compile rather
    // than binding the wrong view.
    this.searchInput = searchInput;
    this.backIcon = backIcon;
    this.ll = ll;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
  }

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText searchInput;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView backIcon;

  /** Get a reference of LinearLayout */
  @NonNull
  public final LinearLayout ll;

  /** Get a reference of RecyclerView */
  @NonNull
  public final RecyclerView resultList;

  /** Get a reference of SmartRefreshLayout */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Bindable, so layout expressions that read viewModel are refreshed when a new model is set.
   */
  @Bindable
  protected SearchViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public SearchViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiSearchBinding instance
   */
  @NonNull
  public static ActiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiSearchBinding.
   * @return The new ActiSearchBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid because acti_search is the layout this binding type belongs to.
    return (ActiSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_search, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiSearchBinding instance
   */
  @NonNull
  public static ActiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiSearchBinding.
   * @return The new ActiSearchBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, the root has no container LayoutParams. The caller must attach it
    // to a view tree.
    return (ActiSearchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_search, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiSearchBinding instance
   */
  public static ActiSearchBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSearchBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiSearchBinding.
   * @return The new ActiSearchBinding instance
   */
  @Deprecated
  public static ActiSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_search layout.
    return (ActiSearchBinding)bind(bindingComponent, view, R.layout.acti_search);
  }
}
