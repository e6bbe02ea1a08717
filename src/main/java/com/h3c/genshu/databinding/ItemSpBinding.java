/*
 * Gives typed access to the title text and the nested RecyclerView of the item_sp layout.
 * Instances come from the static inflate overloads, which end in ViewDataBinding.inflateInternal
 * with R.layout.item_sp. They also come from bind on a root already inflated from that layout. The
 * short overloads supply DataBindingUtil.getDefaultComponent(). The concrete subclass returned by
 * these factories hands both views to the constructor.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;

/**
 * Binding for R.layout.item_sp, with a title and a nested RecyclerView. It has no bindable
 * variable, so callers set both views directly.
 */
public abstract class ItemSpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are final and set only here, so they keep pointing at this inflation's views.
   */
  protected ItemSpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, RecyclerView recyclerView) {
    // ViewDataBinding is initialised with the root and the local field count before the two views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemSpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the item detached so an adapter can add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_sp, attaches it to root only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sp, null, false, bindingComponent);
  }

  public static ItemSpBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_sp.
    return (ItemSpBinding)bind(bindingComponent, view, R.layout.item_sp);
  }
}
