/*
 * Exposes the WebView of the frag_wv layout together with a WvViewModel variable. The inflate and
 * bind factories differ only in the arguments they forward. The short forms supply
 * DataBindingUtil.getDefaultComponent() and, for inflate without a parent, null and false. The
 * concrete subclass they return is built with the WebView and implements setWvModel; getWvModel
 * just reads the field that setter writes.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.chart.spot.wv.WvViewModel;

/**
 * Binding for R.layout.frag_wv. It holds one WebView and a bindable WvViewModel.
 */
public abstract class FragWvBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it always refers to the WebView of the
   * inflation that produced this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Read through getWvModel and changed only through setWvModel.
   */
  @Bindable
  protected WvViewModel mWvModel;

  protected FragWvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    // Java requires the super call first, so the root and local field count are registered before
    // webView is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @Nullable
  public WvViewModel getWvModel() {
    return mWvModel;
  }

  /**
   * Accepts null. The subclass implements how the model is stored and applied to webView.
   */
  public abstract void setWvModel(@Nullable WvViewModel wvModel);

  @NonNull
  public static FragWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.frag_wv into root, attaching it only when attachToRoot is
    // true, and returns the typed binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_wv, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_wv, null, false, bindingComponent);
  }

  public static FragWvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragWvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.frag_wv.
    return (FragWvBinding)bind(bindingComponent, view, R.layout.frag_wv);
  }
}
