package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.image.ImageViewModel;
import com.h3c.genshu.widget.HackyViewPager;

/**
 * Holds the views of the acti_image layout together with the ImageViewModel bound to it. Callers
 * get instances only through the static inflate and bind methods. The constructor is protected and
 * setViewModel is abstract, so a subclass supplies the binding logic.
 */
public abstract class ActiImageBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiImageBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param viewPager The viewPager to use
   * @param pageCounter The pageCounter to use
   */
  protected ActiImageBinding(Object bindingComponent, View root, int localFieldCount,
      HackyViewPager viewPager, AppCompatTextView pageCounter) {
    // Java requires the superclass to be constructed first. The view fields are final and are
    // assigned exactly once, here.
    super(bindingComponent, root, localFieldCount);
    this.viewPager = viewPager;
    this.pageCounter = pageCounter;
  }

  /** Get a reference of HackyViewPager */
  @NonNull
  public final HackyViewPager viewPager;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView pageCounter;

  /**
   * Marked bindable so that layout expressions reading viewModel are re-evaluated when a different
   * model is set.
   */
  @Bindable
  protected ImageViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public ImageViewModel getViewModel() {
    // Null until setViewModel has been called with a model.
    return this.viewModel;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable ImageViewModel viewModel);

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiImageBinding instance
   */
  @NonNull
  public static ActiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards to the deprecated overload with the process-wide default binding component, which
    // may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiImageBinding.
   * @return The new ActiImageBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because the layout id passed is acti_image, the layout this binding type
    // belongs to.
    return (ActiImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_image, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiImageBinding instance
   */
  @NonNull
  public static ActiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiImageBinding.
   * @return The new ActiImageBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root view gets no LayoutParams from a container. The caller must add it
    // to a view tree itself.
    return (ActiImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_image, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiImageBinding instance
   */
  public static ActiImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiImageBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiImageBinding.
   * @return The new ActiImageBinding instance
   */
  @Deprecated
  public static ActiImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_image layout.
    return (ActiImageBinding)bind(bindingComponent, view, R.layout.acti_image);
  }
}
