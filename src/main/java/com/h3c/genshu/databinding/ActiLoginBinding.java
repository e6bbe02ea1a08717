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
 * password, captcha and phone inputs, each with an icon. It also has eight dividers, a logo, a
 * login button and several text views. Callers get instances only through the static inflate and
 * bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiLoginBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiLoginBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param container The container to use
   * @param usernameLayout The usernameLayout to use
   * @param passwordLayout The passwordLayout to use
   * @param divider1 The divider1 to use
   * @param divider2 The divider2 to use
   * @param divider3 The divider3 to use
   * @param divider4 The divider4 to use
   * @param divider5 The divider5 to use
   * @param divider6 The divider6 to use
   * @param divider7 The divider7 to use
   * @param divider8 The divider8 to use
   * @param usernameInput The usernameInput to use
   * @param passwordInput The passwordInput to use
   * @param captchaInput The captchaInput to use
   * @param phoneInput The phoneInput to use
   * @param logoFrame The logoFrame to use
   * @param usernameIcon The usernameIcon to use
   * @param passwordIcon The passwordIcon to use
   * @param captchaIcon The captchaIcon to use
   * @param phoneIcon The phoneIcon to use
   * @param eyeIcon The eyeIcon to use
   * @param clearIcon The clearIcon to use
   * @param closeIcon The closeIcon to use
   * @param logoImage The logoImage to use
   * @param loginButton The loginButton to use
   * @param titleText The titleText to use
   * @param registerText The registerText to use
   * @param forgotText The forgotText to use
   * @param agreementText The agreementText to use
   * @param hintText The hintText to use
   */
  protected ActiLoginBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout container, ConstraintLayout usernameLayout, ConstraintLayout passwordLayout,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, View divider8, InputEditText usernameInput, InputEditText passwordInput,
      InputEditText captchaInput, InputEditText phoneInput, FrameLayout logoFrame,
      AppCompatImageView usernameIcon, AppCompatImageView passwordIcon,
      AppCompatImageView captchaIcon, AppCompatImageView phoneIcon, AppCompatImageView eyeIcon,
      AppCompatImageView clearIcon, AppCompatImageView closeIcon, AppCompatImageView logoImage,
      AppCompatButton loginButton, AppCompatTextView titleText, AppCompatTextView registerText,
      AppCompatTextView forgotText, AppCompatTextView agreementText,
      AppCompatTextView hintText) {
    // The superclass must be constructed first. After that, every final view field is assigned
    // exactly once.
    super(bindingComponent, root, localFieldCount);
    // Argument order must match the parameter order exactly. Many parameters share a type: three
    // ConstraintLayouts, eight Views, four InputEditTexts, eight AppCompatImageViews and five
    // AppCompatTextViews. Swapping two of them still compiles but binds the wrong view.
    this.container = container;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    // divider1 to divider8 are plain Views and differ only by position. A shift in order goes
    // unnoticed by the compiler.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    // The four inputs share InputEditText. For example, passing phoneInput where captchaInput is
    // expected would route captcha entry through the phone field.
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.captchaInput = captchaInput;
    this.phoneInput = phoneInput;
    this.logoFrame = logoFrame;
    // Eight image views of the same type follow, from usernameIcon to logoImage. Keep them in
    // declaration order.
    this.usernameIcon = usernameIcon;
    this.passwordIcon = passwordIcon;
    this.captchaIcon = captchaIcon;
    this.phoneIcon = phoneIcon;
    this.eyeIcon = eyeIcon;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.logoImage = logoImage;
    this.loginButton = loginButton;
    // Five text views of the same type. Order must match titleText, registerText, forgotText,
    // agreementText, hintText.
    this.titleText = titleText;
    this.registerText = registerText;
    this.forgotText = forgotText;
    this.agreementText = agreementText;
    this.hintText = hintText;
  }

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout container;

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout usernameLayout;

  /** Get a reference of ConstraintLayout */
  @NonNull
  public final ConstraintLayout passwordLayout;

  /** Get a reference of View */
  @NonNull
  public final View divider1;

  /** Get a reference of View */
  @NonNull
  public final View divider2;

  /** Get a reference of View */
  @NonNull
  public final View divider3;

  /** Get a reference of View */
  @NonNull
  public final View divider4;

  /** Get a reference of View */
  @NonNull
  public final View divider5;

  /** Get a reference of View */
  @NonNull
  public final View divider6;

  /** Get a reference of View */
  @NonNull
  public final View divider7;

  /** Get a reference of View */
  @NonNull
  public final View divider8;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText usernameInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText passwordInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText captchaInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText phoneInput;

  /** Get a reference of FrameLayout */
  @NonNull
  public final FrameLayout logoFrame;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView usernameIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView passwordIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView captchaIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView phoneIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView eyeIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView clearIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView closeIcon;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView logoImage;

  /** Get a reference of AppCompatButton */
  @NonNull
  public final AppCompatButton loginButton;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView titleText;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView registerText;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView forgotText;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView agreementText;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView hintText;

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
