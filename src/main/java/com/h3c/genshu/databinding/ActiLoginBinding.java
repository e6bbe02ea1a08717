package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.login.LoginViewModel;
import com.h3c.genshu.widget.InputEditText;

/**
 * Holds the views of the acti_login layout and the bound LoginViewModel. The layout has username,
 * password, phone and code inputs. It also has eight dividers, a logo, a
 * login button and several text views. Callers get instances only through the static inflate and
 * bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiLoginBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiLoginBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param cl The cl to use
   * @param cl1 The cl1 to use
   * @param cl2 The cl2 to use
   * @param d1 The d1 to use
   * @param d11 The d11 to use
   * @param d12 The d12 to use
   * @param d13 The d13 to use
   * @param d14 The d14 to use
   * @param d2 The d2 to use
   * @param d3 The d3 to use
   * @param d4 The d4 to use
   * @param et1 The et1 to use
   * @param et2 The et2 to use
   * @param et3 The et3 to use
   * @param et4 The et4 to use
   * @param fl The fl to use
   * @param sinaIcon The sinaIcon to use
   * @param qqIcon The qqIcon to use
   * @param wechatIcon The wechatIcon to use
   * @param iv4 The iv4 to use
   * @param iv5 The iv5 to use
   * @param iv6 The iv6 to use
   * @param iv7 The iv7 to use
   * @param iv8 The iv8 to use
   * @param login The login to use
   * @param tv3 The tv3 to use
   * @param tv11 The tv11 to use
   * @param tv12 The tv12 to use
   * @param tv2 The tv2 to use
   * @param forgotPwdText The forgotPwdText to use
   */
  protected ActiLoginBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout cl, ConstraintLayout cl1, ConstraintLayout cl2,
      View d1, View d11, View d12, View d13, View d14, View d2,
      View d3, View d4, InputEditText et1, InputEditText et2,
      InputEditText et3, InputEditText et4, FrameLayout fl,
      AppCompatImageView sinaIcon, AppCompatImageView qqIcon,
      AppCompatImageView wechatIcon, AppCompatImageView iv4, AppCompatImageView iv5,
      AppCompatImageView iv6, AppCompatImageView iv7, AppCompatImageView iv8,
      AppCompatButton login, AppCompatTextView tv3, AppCompatTextView tv11,
      AppCompatTextView tv12, AppCompatTextView tv2,
      AppCompatTextView forgotPwdText) {
    // The superclass must be constructed first. After that, every final view field is assigned
    // exactly once.
    super(bindingComponent, root, localFieldCount);
    // Argument order must match the parameter order exactly. Many parameters share a type: three
    // ConstraintLayouts, eight Views, four InputEditTexts, eight AppCompatImageViews and five
    // AppCompatTextViews. Swapping two of them still compiles but binds the wrong view.
    this.cl = cl;
    this.cl1 = cl1;
    this.cl2 = cl2;
    // The dividers d1 to d14 are plain Views and differ only by position. A shift in order goes
    // unnoticed by the compiler.
    this.d1 = d1;
    this.d11 = d11;
    this.d12 = d12;
    this.d13 = d13;
    this.d14 = d14;
    this.d2 = d2;
    this.d3 = d3;
    this.d4 = d4;
    // The four inputs share InputEditText. For example, passing et4 where et3 is
    // expected would route phone entry through the code field.
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.fl = fl;
    // Eight image views of the same type follow, from sinaIcon to iv8. Keep them in
    // declaration order.
    this.sinaIcon = sinaIcon;
    this.qqIcon = qqIcon;
    this.wechatIcon = wechatIcon;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.iv8 = iv8;
    this.login = login;
    // Five text views of the same type. Order must match tv3, tv11, tv12,
    // tv2, forgotPwdText.
    this.tv3 = tv3;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.forgotPwdText = forgotPwdText;
  }

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout cl;

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout cl1;

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout cl2;

  /** Get a reference of View */
  @NonNull
  public final View d1;

  /** Get a reference of View */
  @NonNull
  public final View d11;

  /** Get a reference of View */
  @NonNull
  public final View d12;

  /** Get a reference of View */
  @NonNull
  public final View d13;

  /** Get a reference of View */
  @NonNull
  public final View d14;

  /** Get a reference of View */
  @NonNull
  public final View d2;

  /** Get a reference of View */
  @NonNull
  public final View d3;

  /** Get a reference of View */
  @NonNull
  public final View d4;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText et1;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText et2;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText et3;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText et4;

  /** Get a reference of FrameLayout */
  @NonNull
  public final FrameLayout fl;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView sinaIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView qqIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView wechatIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv4;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv5;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv6;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv7;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv8;

  /** Get a reference of AppCompatButton */
  @NonNull
  public final AppCompatButton login;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView tv3;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView tv11;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView tv12;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView tv2;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView forgotPwdText;

  /**
   * Bindable, so layout expressions that read viewModel are re-evaluated when a new model is set.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public LoginViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiLoginBinding instance
   */
  @NonNull
  public static ActiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiLoginBinding.
   * @return The new ActiLoginBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because acti_login is the layout tied to this binding type.
    return (ActiLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_login, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiLoginBinding instance
   */
  @NonNull
  public static ActiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiLoginBinding.
   * @return The new ActiLoginBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root has no container LayoutParams until the caller adds it to a
    // view tree.
    return (ActiLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_login, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiLoginBinding instance
   */
  public static ActiLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiLoginBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiLoginBinding.
   * @return The new ActiLoginBinding instance
   */
  @Deprecated
  public static ActiLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_login layout.
    return (ActiLoginBinding)bind(bindingComponent, view, R.layout.acti_login);
  }
}
