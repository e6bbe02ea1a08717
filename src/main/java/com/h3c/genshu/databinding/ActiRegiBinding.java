package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.login.regi.RegiViewModel;
import com.h3c.genshu.widget.InputEditText;

/**
 * Holds the views of the acti_regi layout and the bound RegiViewModel. The layout has phone, code,
 * password and confirm inputs with their icons, a clear icon, eight dividers, a register button,
 * a toolbar, a title and the get-code text. Callers get instances only through the static inflate and
 * bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiRegiBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiRegiBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param registerButton The registerButton to use
   * @param divider1 The divider1 to use
   * @param divider2 The divider2 to use
   * @param divider3 The divider3 to use
   * @param divider4 The divider4 to use
   * @param divider5 The divider5 to use
   * @param divider6 The divider6 to use
   * @param divider7 The divider7 to use
   * @param divider8 The divider8 to use
   * @param phoneInput The phoneInput to use
   * @param codeInput The codeInput to use
   * @param passwordInput The passwordInput to use
   * @param confirmInput The confirmInput to use
   * @param clearPassword The clearPassword to use
   * @param iv10 The iv10 to use
   * @param iv2 The iv2 to use
   * @param iv3 The iv3 to use
   * @param iv4 The iv4 to use
   * @param titleText The titleText to use
   * @param toolbar The toolbar to use
   * @param accountText The accountText to use
   */
  protected ActiRegiBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatButton registerButton, View divider1, View divider2, View divider3, View divider4,
      View divider5, View divider6, View divider7, View divider8, InputEditText phoneInput,
      InputEditText codeInput, InputEditText passwordInput, InputEditText confirmInput,
      AppCompatImageView clearPassword, AppCompatImageView iv10, AppCompatImageView iv2,
      AppCompatImageView iv3, AppCompatImageView iv4, AppCompatTextView titleText,
      Toolbar toolbar, AppCompatTextView accountText) {
    // Java requires the superclass constructor first. The final view fields are then each assigned
    // exactly once.
    super(bindingComponent, root, localFieldCount);
    // Argument order must match the parameter order. Eight Views, four InputEditTexts, five
    // AppCompatImageViews and two AppCompatTextViews share types, so a swap compiles but binds the
    // wrong view.
    this.registerButton = registerButton;
    // divider1 to divider8 differ only by position.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    // For example, exchanging passwordInput and confirmInput would make each field read the
    // other's entry, with no compiler error.
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    // Five image views of the same type, in the order clearPassword, iv10, iv2,
    // iv3, iv4.
    this.clearPassword = clearPassword;
    this.iv10 = iv10;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.accountText = accountText;
  }

  /** Get a reference of AppCompatButton */
  @NonNull
  public final AppCompatButton registerButton;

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
  public final InputEditText phoneInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText codeInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText passwordInput;

  /** Get a reference of InputEditText */
  @NonNull
  public final InputEditText confirmInput;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView clearPassword;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv10;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv2;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv3;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView iv4;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView titleText;

  /** Get a reference of Toolbar */
  @NonNull
  public final Toolbar toolbar;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView accountText;

  /**
   * Bindable, so layout expressions that read viewModel are re-evaluated when a new model is set.
   */
  @Bindable
  protected RegiViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public RegiViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable RegiViewModel viewModel);

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiRegiBinding instance
   */
  @NonNull
  public static ActiRegiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiRegiBinding.
   * @return The new ActiRegiBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiRegiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds because acti_regi is the layout tied to this binding type.
    return (ActiRegiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_regi, parent,
        attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiRegiBinding instance
   */
  @NonNull
  public static ActiRegiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiRegiBinding.
   * @return The new ActiRegiBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiRegiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root has no container LayoutParams until the caller adds it to a
    // view tree.
    return (ActiRegiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_regi, null, false, bindingComponent);
  }

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiRegiBinding instance
   */
  public static ActiRegiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiRegiBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiRegiBinding.
   * @return The new ActiRegiBinding instance
   */
  @Deprecated
  public static ActiRegiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_regi layout.
    return (ActiRegiBinding)bind(bindingComponent, view, R.layout.acti_regi);
  }
}
