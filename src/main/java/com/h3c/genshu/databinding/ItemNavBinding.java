/*
 * Connects a ProductItemVM to the item_nav layout, exposing only its root view. getProductItemVm
 * returns the protected field that the concrete subclass sets in setProductItemVm. The inflate and
 * bind factories hand R.layout.item_nav to ViewDataBinding. The short overloads fill in
 * DataBindingUtil.getDefaultComponent().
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
import com.h3c.genshu.data.model.ProductItemVM;

/**
 * Binding for R.layout.item_nav. Its bindable variable is a ProductItemVM and it exposes no named
 * views.
 */
public abstract class ItemNavBinding extends ViewDataBinding {
  @Bindable
  protected ProductItemVM mProductItemVm;

  /**
   * There are no view fields, so the constructor only forwards to ViewDataBinding.
   */
  protected ItemNavBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ProductItemVM getProductItemVm() {
    // Can be null; nothing here supplies a default.
    return mProductItemVm;
  }

  /**
   * Accepts null. The subclass owns storing the item and applying it.
   */
  public abstract void setProductItemVm(@Nullable ProductItemVM productItemVm);

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the row detached so an adapter can add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_nav into root, attaching it only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_nav, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same result as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_nav, null, false, bindingComponent);
  }

  public static ItemNavBinding bind(@NonNull View view) {
    // Passes the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNavBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_nav.
    return (ItemNavBinding)bind(bindingComponent, view, R.layout.item_nav);
  }
}
