package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.splash.SplashViewModel;

/**
 * Holds the single ViewPager of the acti_splash layout and the bound SplashViewModel. Callers get
 * instances only through the static inflate and bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiSplashBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiSplashBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param viewPager The viewPager to use
   */
  protected ActiSplashBinding(Object bindingComponent, View root, int localFieldCount,
      ViewPager viewPager) {
    // Java requires the superclass constructor first. The final viewPager field is then assigned
    // exactly once.
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
  }

  /** Get a reference of ViewPager */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Bindable, so layout expressions that read viewModel are re-evaluated when a new model is set.
   */
  @Bindable
  protected SplashViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public SplashViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable SplashViewModel viewModel);

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiSplashBinding instance
   */
  @NonNull
  public static ActiSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiSplashBinding.
   * @return The new ActiSplashBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because acti_splash is the layout tied to this binding type.
    return (ActiSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_splash, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiSplashBinding instance
   */
  @NonNull
  public static ActiSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiSplashBinding.
   * @return The new ActiSplashBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root has no container LayoutParams until the caller adds it to a
    // view tree.
    return (ActiSplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_splash, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiSplashBinding instance
   */
  public static ActiSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiSplashBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiSplashBinding.
   * @return The new ActiSplashBinding instance
   */
  @Deprecated
  public static ActiSplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_splash layout.
    return (ActiSplashBinding)bind(bindingComponent, view, R.layout.acti_splash);
  }
}
