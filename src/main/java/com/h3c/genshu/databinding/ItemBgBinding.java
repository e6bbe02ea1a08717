/*
 * Binds a ChartVM to the item_bg layout without keeping references to any of its views. getChartVm
 * reads the protected field that the concrete subclass's setChartVm writes. Instances come from
 * the static inflate and bind factories. These pass R.layout.item_bg to ViewDataBinding and fall
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.h3c.genshu.data.model.ChartVM;

/**
 * Binding for R.layout.item_bg. It exposes no views, so every view update goes through setChartVm.
 */
public abstract class ItemBgBinding extends ViewDataBinding {
  @Bindable
  protected ChartVM mChartVm;

  /**
   * Unlike ItemChartBinding, which binds the same ChartVM type, this binding takes no view
   * arguments.
   */
  protected ItemBgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ChartVM getChartVm() {
    // Returns whatever is stored, possibly null; this getter never builds a model.
    return mChartVm;
  }

  /**
   * Accepts null. The subclass owns storing the value and refreshing the views.
   */
  public abstract void setChartVm(@Nullable ChartVM chartVm);

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_bg, attaches it to root only when attachToRoot is
    // true, and returns the binding as ItemBgBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bg, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root, the item's own layout params are not resolved against a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_bg, null, false, bindingComponent);
  }

  public static ItemBgBinding bind(@NonNull View view) {
    // Same as the deprecated form called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_bg.
    return (ItemBgBinding)bind(bindingComponent, view, R.layout.item_bg);
  }
}
