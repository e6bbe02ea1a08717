/*
 * Holds the acti_wv views (a progress bar, a title, a toolbar and a WebView) plus a WvViewModel
 * slot. Inflation goes through ViewDataBinding.inflateInternal and binding through
 * ViewDataBinding's static bind, both keyed by R.layout.acti_wv. The overloads without a component
 * take DataBindingUtil's default one, and the one-argument inflate reaches inflateInternal with no
 * parent and no attach.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.wv.WvViewModel;

/**
 * Binding for R.layout.acti_wv. Every factory below inflates or binds that same layout, so a
 * change of layout id must be made in all of them together.
 */
public abstract class ActiWvBinding extends ViewDataBinding {
  /**
   * The four view fields are final, set once in the constructor, and always refer to the views of
   * this one inflation.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Read through getWvModel and changed only through setWvModel, which the concrete subclass
   * implements.
   */
  @Bindable
  protected WvViewModel mWvModel;

  /**
   * Each view parameter has a distinct type, so a subclass passing them out of order fails to
   * compile.
   */
  protected ActiWvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView titleView, Toolbar toolbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Nullable
  public WvViewModel getWvModel() {
    return mWvModel;
  }

  /**
   * This is abstract here; storing the model and pushing it to the views happens in the subclass,
   * and null is accepted.
   */
  public abstract void setWvModel(@Nullable WvViewModel wvModel);

  @NonNull
  public static ActiWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root only supplies layout params; the inflated view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiWvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // No cast is needed: inflateInternal is generic, so its return type is inferred as
    // ActiWvBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.acti_wv, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActiWvBinding inflate(@NonNull LayoutInflater inflater) {
    // Trace: this routes to the two-argument form, which calls inflateInternal with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, the layout params on the layout's root element have no parent to resolve
    // against.
    return ViewDataBinding.inflateInternal(inflater, R.layout.acti_wv, null, false, bindingComponent);
  }

  public static ActiWvBinding bind(@NonNull View view) {
    // Adds the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActiWvBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of a layout inflated from R.layout.acti_wv.
    return (ActiWvBinding)bind(bindingComponent, view, R.layout.acti_wv);
  }
}
