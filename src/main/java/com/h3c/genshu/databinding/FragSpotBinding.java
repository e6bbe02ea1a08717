/*
 * Gives typed access to the views of the frag_spot layout and holds the SpotViewModel bound to
 * them. The static inflate overloads all funnel into ViewDataBinding.inflateInternal with
 * R.layout.frag_spot, and the bind overloads into ViewDataBinding.bind. Each short overload fills
 * in DataBindingUtil.getDefaultComponent() when no component is given. The concrete subclass
 * returned by those calls receives the three views through the constructor and implements
 * setSpotModel, the only writer of mSpotModel.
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
import androidx.viewpager.widget.ViewPager;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.chart.spot.SpotViewModel;

/**
 * Binding for R.layout.frag_spot. It holds a ViewPager, two image views and a bindable SpotViewModel.
 */
public abstract class FragSpotBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final ViewPager spotPager;

  @Bindable
  protected SpotViewModel mSpotModel;

  /**
   * leftImage and rightImage share a type, so swapping them in a call still compiles.
   */
  protected FragSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftImage, AppCompatImageView rightImage, ViewPager spotPager) {
    // The super call comes first and records the root view and the local field count before the
    // three views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.spotPager = spotPager;
  }

  @Nullable
  public SpotViewModel getSpotModel() {
    return mSpotModel;
  }

  /**
   * Accepts null. Storing the model and pushing it to the views is left to the subclass.
   */
  public abstract void setSpotModel(@Nullable SpotViewModel spotModel);

  @NonNull
  public static FragSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.frag_spot into root, attaching it only when attachToRoot
    // is true, and returns the binding with its type taken from this method's return type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_spot, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frag_spot, null, false, bindingComponent);
  }

  public static FragSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated form lets the caller pick the binding component. The other overloads pass
   * DataBindingUtil.getDefaultComponent(), which can be null.
   */
  @Deprecated
  public static FragSpotBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type.
    return (FragSpotBinding)bind(bindingComponent, view, R.layout.frag_spot);
  }
}
