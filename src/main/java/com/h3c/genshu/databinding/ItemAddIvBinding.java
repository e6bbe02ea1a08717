/*
 * Wraps the item_add_iv layout, giving access to nothing beyond its root view and carrying no
 * model. Callers obtain an instance through the inflate overloads, which all end in
 * ViewDataBinding.inflateInternal, or through bind on an already inflated root. The short
 * overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;

/**
 * Binding for R.layout.item_add_iv, with no bindable variable and no view fields. Only the root
 * view from getRoot() can be reached.
 */
public abstract class ItemAddIvBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach ViewDataBinding; no view references are stored
   * here.
   */
  protected ItemAddIvBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddIvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Pass attachToRoot false when the caller adds the view itself, as a RecyclerView adapter
    // must.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddIvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends either here or in the two-argument deprecated form, and both
    // pass the same layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_iv, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAddIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Gives the same result as the three-argument call with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_iv, null, false, bindingComponent);
  }

  public static ItemAddIvBinding bind(@NonNull View view) {
    // Delegates with the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddIvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_add_iv.
    return (ItemAddIvBinding)bind(bindingComponent, view, R.layout.item_add_iv);
  }
}
