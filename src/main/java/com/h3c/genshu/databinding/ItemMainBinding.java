/*
 * Binds a MainItemVM to the item_main layout while keeping no view references of its own. The
 * inflate and bind factories pass R.layout.item_main to ViewDataBinding. They fill in
 * DataBindingUtil.getDefaultComponent() where no component is supplied. The concrete subclass
 * writes mMainItemVm in setMainItemVm, and getMainItemVm reads it back.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.data.model.MainItemVM;

/**
 * Binding for R.layout.item_main. It names no views, so all updates flow through setMainItemVm.
 */
public abstract class ItemMainBinding extends ViewDataBinding {
  @Bindable
  protected MainItemVM mMainItemVm;

  /**
   * Only the root view and local field count are passed on; there are no view fields to assign.
   */
  protected ItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public MainItemVM getMainItemVm() {
    // Returns the field as stored by the subclass; it is null before anything is set.
    return mMainItemVm;
  }

  /**
   * Accepts null. Storage and view refresh are implemented in the subclass.
   */
  public abstract void setMainItemVm(@Nullable MainItemVM mainItemVm);

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_main and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result equals inflate(inflater, null, false): both
    // reach inflateInternal with a null root, false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent, the caller adds getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_main, null, false, bindingComponent);
  }

  public static ItemMainBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_main.
    return (ItemMainBinding)bind(bindingComponent, view, R.layout.item_main);
  }
}
