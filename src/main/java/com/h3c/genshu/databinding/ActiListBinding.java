package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.list.ListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the acti_list layout: a RecyclerView inside a SmartRefreshLayout, a
 * toolbar with its title text, plus the bound ListViewModel. Callers get instances only through
 * the static inflate and bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiListBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiListBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param recyclerView The recyclerView to use
   * @param refreshLayout The refreshLayout to use
   * @param title The title to use
   * @param toolbar The toolbar to use
   */
  protected ActiListBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, AppCompatTextView title,
      Toolbar toolbar) {
    // The superclass is constructed before any field is assigned, as Java requires. Each final
    // view field is set exactly once, here.
    super(bindingComponent, root, localFieldCount);
    // The four views have distinct types, so a swapped argument fails to compile rather than
    // binding the wrong view.
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  /** Get a reference of RecyclerView */
  @NonNull
  public final RecyclerView recyclerView;

  /** Get a reference of SmartRefreshLayout */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView title;

  /** Get a reference of Toolbar */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable, so layout expressions that read viewModel are refreshed when a new model is set.
   */
  @Bindable
  protected ListViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public ListViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  /**
   * Returns the new ActiListBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiListBinding instance
   */
  @NonNull
  public static ActiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiListBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiListBinding.
   * @return The new ActiListBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid because acti_list is the layout tied to this binding type.
    return (ActiListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_list, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiListBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiListBinding instance
   */
  @NonNull
  public static ActiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiListBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiListBinding.
   * @return The new ActiListBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root has no container LayoutParams until the caller
    // attaches it.
    return (ActiListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_list, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiListBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiListBinding instance
   */
  public static ActiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiListBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiListBinding.
   * @return The new ActiListBinding instance
   */
  @Deprecated
  public static ActiListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_list layout.
    return (ActiListBinding)bind(bindingComponent, view, R.layout.acti_list);
  }
}
