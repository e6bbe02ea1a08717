/*
 * Gives typed access to the arrow icon and the key and value texts of the item_personal layout,
 * and holds the PersonalItemVM shown in them. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.item_personal, and the bind overloads in
 * ViewDataBinding.bind. The short forms supply DataBindingUtil.getDefaultComponent(). The concrete
 * subclass gets the three views through the constructor and implements setPersonalItemVm, the only
 * writer of mPersonalItemVm.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.data.model.PersonalItemVM;

/**
 * Binding for R.layout.item_personal. It holds an arrow icon, a value text and a key text, plus a bindable
 * PersonalItemVM.
 */
public abstract class ItemPersonalBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once in the constructor from the inflated layout.
   */
  @NonNull
  public final AppCompatImageView personalArrow;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView keyText;

  @Bindable
  protected PersonalItemVM mPersonalItemVm;

  /**
   * valueText and keyText share a type and are assigned by position, so swapping them still
   * compiles.
   */
  protected ItemPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView personalArrow, AppCompatTextView valueText, AppCompatTextView keyText) {
    // The super call must come first. It registers the root and the local field count before the
    // view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.personalArrow = personalArrow;
    this.valueText = valueText;
    this.keyText = keyText;
  }

  @Nullable
  public PersonalItemVM getPersonalItemVm() {
    return mPersonalItemVm;
  }

  /**
   * Accepts null. How the three views reflect the model is left to the subclass.
   */
  public abstract void setPersonalItemVm(@Nullable PersonalItemVM personalItemVm);

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_personal, attaches it to root only when attachToRoot
    // is true, and returns the typed binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_personal, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Matches the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_personal, null, false, bindingComponent);
  }

  public static ItemPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_personal.
    return (ItemPersonalBinding)bind(bindingComponent, view, R.layout.item_personal);
  }
}
