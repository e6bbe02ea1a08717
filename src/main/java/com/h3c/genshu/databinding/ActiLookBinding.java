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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.h3c.genshu.R;
import com.h3c.genshu.ui.look.LookViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the acti_look layout and the bound LookViewModel. The layout has a
 * DrawerLayout with a NavigationView, a refreshable RecyclerView, a title text and a toolbar.
 * Callers get instances only through the static inflate and bind methods. Subclasses implement
 * setViewModel.
 */
public abstract class ActiLookBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiLookBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param drawerLayout The drawerLayout to use
   * @param navigationView The navigationView to use
   * @param recyclerView The recyclerView to use
   * @param refreshLayout The refreshLayout to use
   * @param titleText The titleText to use
   * @param toolbar The toolbar to use
   */
  protected ActiLookBinding(Object bindingComponent, View root, int localFieldCount,
      DrawerLayout drawerLayout, NavigationView navigationView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, AppCompatTextView titleText, Toolbar toolbar) {
    // The superclass is constructed first, as Java requires. The six final view fields are each
    // assigned once, below.
    super(bindingComponent, root, localFieldCount);
    // Every view here has a distinct type, so passing arguments in the wrong order fails to
    // compile instead of binding the wrong view.
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /** Get a reference of DrawerLayout */
  @NonNull
  public final DrawerLayout drawerLayout;

  /** Get a reference of NavigationView */
  @NonNull
  public final NavigationView navigationView;

  /** Get a reference of RecyclerView */
  @NonNull
  public final RecyclerView recyclerView;

  /** Get a reference of SmartRefreshLayout */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView titleText;

  /** Get a reference of Toolbar */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Bindable, so layout expressions that read viewModel are refreshed when the model changes.
   */
  @Bindable
  protected LookViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public LookViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setViewModel(@Nullable LookViewModel viewModel);

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiLookBinding instance
   */
  @NonNull
  public static ActiLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiLookBinding.
   * @return The new ActiLookBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid because acti_look is the layout this binding type belongs to.
    return (ActiLookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_look, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiLookBinding instance
   */
  @NonNull
  public static ActiLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiLookBinding.
   * @return The new ActiLookBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, the root has no container LayoutParams. The caller must attach it
    // to a view tree.
    return (ActiLookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_look, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiLookBinding instance
   */
  public static ActiLookBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLookBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiLookBinding.
   * @return The new ActiLookBinding instance
   */
  @Deprecated
  public static ActiLookBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_look layout.
    return (ActiLookBinding)bind(bindingComponent, view, R.layout.acti_look);
  }
}
