package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.main.MainViewModel;
import com.youth.banner.Banner;

/**
 * Holds the views of the acti_main layout, a Banner and a RecyclerView, plus the bound
 * MainViewModel. Callers get instances only through the static inflate and bind methods.
 * Subclasses implement setViewModel.
 */
public abstract class ActiMainBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiMainBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param banner The banner to use
   * @param recyclerView The recyclerView to use
   */
  protected ActiMainBinding(Object bindingComponent, View root, int localFieldCount, Banner banner,
      RecyclerView recyclerView) {
    // Java requires the superclass constructor first. The two final view fields are then assigned
    // exactly once.
    super(bindingComponent, root, localFieldCount);
    this.banner = banner;
    this.recyclerView = recyclerView;
  }

  /** Get a reference of Banner */
  @NonNull
  public final Banner banner;

  /** Get a reference of RecyclerView */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable, so layout expressions that read viewModel are re-evaluated when a new model is set.
   */
  @Bindable
  protected MainViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public MainViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiMainBinding instance
   */
  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiMainBinding.
   * @return The new ActiMainBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because acti_main is the layout tied to this binding type.
    return (ActiMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_main, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiMainBinding instance
   */
  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiMainBinding.
   * @return The new ActiMainBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root has no container LayoutParams until the caller adds it to a
    // view tree.
    return (ActiMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_main, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiMainBinding instance
   */
  public static ActiMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiMainBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiMainBinding.
   * @return The new ActiMainBinding instance
   */
  @Deprecated
  public static ActiMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_main layout.
    return (ActiMainBinding)bind(bindingComponent, view, R.layout.acti_main);
  }
}
