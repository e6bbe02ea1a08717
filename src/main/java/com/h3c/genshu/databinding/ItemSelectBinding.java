/*
 * Binds a SelectVm to the item_select layout without holding references to its views. The concrete
 * subclass implements setSelectVm, which writes mSelectVm, and getSelectVm reads it. Instances
 * come from inflate, which reaches ViewDataBinding.inflateInternal with R.layout.item_select, or
 * from bind on an existing root. The short overloads supply DataBindingUtil.getDefaultComponent().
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
import com.h3c.genshu.data.model.SelectVm;

/**
 * Binding for R.layout.item_select. It names no views, so every update goes through setSelectVm.
 */
public abstract class ItemSelectBinding extends ViewDataBinding {
  @Bindable
  protected SelectVm mSelectVm;

  /**
   * The constructor only forwards to ViewDataBinding, since there are no view fields.
   */
  protected ItemSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public SelectVm getSelectVm() {
    // Can be null; this getter applies no default.
    return mSelectVm;
  }

  /**
   * Accepts null. Storing and applying the value is implemented in the subclass.
   */
  public abstract void setSelectVm(@Nullable SelectVm selectVm);

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_select and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving the same result as inflate(inflater, null,
    // false).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root element's layout params are not resolved.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_select, null, false, bindingComponent);
  }

  public static ItemSelectBinding bind(@NonNull View view) {
    // Passes the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_select.
    return (ItemSelectBinding)bind(bindingComponent, view, R.layout.item_select);
  }
}
