/*
 * Every factory ends in ViewDataBinding's inflateInternal or static bind with R.layout.frag_photo,
 * and the overloads without a component fall back to DataBindingUtil's default one. The
 * one-argument inflate passes no parent and no attach.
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

import com.github.chrisbanes.photoview.PhotoView;
import com.h3c.genshu.R;
import com.h3c.genshu.ui.chart.photo.PhotoViewModel;

/**
 * Binding for R.layout.frag_photo. It exposes one PhotoView and a bindable PhotoViewModel.
 */
public abstract class FragPhotoBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * getPhotoModel returns this as it is; only the subclass's setPhotoModel writes it.
   */
  @Bindable
  protected PhotoViewModel mPhotoModel;

  /**
   * photoView is stored as given, so the non-null contract depends on the caller passing the view
   * from the layout.
   */
  protected FragPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @Nullable
  public PhotoViewModel getPhotoModel() {
    return mPhotoModel;
  }

  /**
   * Accepts null. The subclass decides how the model is stored and applied to photoView.
   */
  public abstract void setPhotoModel(@Nullable PhotoViewModel photoModel);

  @NonNull
  public static FragPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Trace: this adds the default component and reaches the four-argument form with root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal is generic, so its result needs no cast to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_photo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the two-argument form, which passes a null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent here, so the root element's layout params are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_photo, null, false, bindingComponent);
  }

  public static FragPhotoBinding bind(@NonNull View view) {
    // Adds the default component; the two-argument bind casts the general result back to this
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPhotoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.frag_photo.
    return (FragPhotoBinding)bind(bindingComponent, view, R.layout.frag_photo);
  }
}
