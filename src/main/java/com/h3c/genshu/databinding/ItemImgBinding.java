/*
 * Holds the two image views of the item_img layout and the ImgVm bound to them. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.item_img, and bind reaches
 * ViewDataBinding.bind. The short forms add DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setImgVm, the one writer of mImgVm, and getImgVm returns that field
 * unchanged.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.data.model.ImgVm;

/**
 * Binding for R.layout.item_img. It holds two image views and a bindable ImgVm.
 */
public abstract class ItemImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView primaryImage;

  @NonNull
  public final AppCompatImageView secondaryImage;

  @Bindable
  protected ImgVm mImgVm;

  /**
   * primaryImage and secondaryImage share a type and are assigned by position, so a swapped call
   * compiles without error.
   */
  protected ItemImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView primaryImage, AppCompatImageView secondaryImage) {
    // The superclass takes the root and local field count first, as Java requires. The two images
    // are then fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
  }

  @Nullable
  public ImgVm getImgVm() {
    // Returns null when no model has been stored.
    return mImgVm;
  }

  /**
   * Accepts null. The subclass decides how each image view is updated.
   */
  public abstract void setImgVm(@Nullable ImgVm imgVm);

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.item_img, adds it to root only when attachToRoot is true,
    // and returns it typed as ItemImgBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_img, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it matches the deprecated form that takes a
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With a null root, the root element's layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_img, null, false, bindingComponent);
  }

  public static ItemImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImgBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.item_img.
    return (ItemImgBinding)bind(bindingComponent, view, R.layout.item_img);
  }
}
