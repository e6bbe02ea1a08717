package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.personal.PersonalViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the acti_personal layout and the bound PersonalViewModel. The layout has a
 * circular avatar, three icons, three dividers, a logout text and a menu list. Callers get instances
 * only through the static inflate and bind methods. Subclasses implement setViewModel.
 */
public abstract class ActiPersonalBinding extends ViewDataBinding {

  /**
   * @param bindingComponent The bindingComponent to use in this ActiPersonalBinding.
   * @param root The root view of the layout.
   * @param localFieldCount The number of local variables Databinding needs to save
   * @param avatar The avatar to use
   * @param edit The edit to use
   * @param bg The bg to use
   * @param avatarBg The avatarBg to use
   * @param divider1 The divider1 to use
   * @param divider2 The divider2 to use
   * @param divider3 The divider3 to use
   * @param personalAction The personalAction to use
   * @param menuList The menuList to use
   */
  protected ActiPersonalBinding(Object bindingComponent, View root, int localFieldCount,
      CircleImageView avatar, AppCompatImageView edit, AppCompatImageView bg,
      AppCompatImageView avatarBg, View divider1, View divider2, View divider3,
      AppCompatTextView personalAction, RecyclerView menuList) {
    // The superclass must be constructed first. Each final view field is then assigned exactly
    // once.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    // edit, bg and avatarBg share AppCompatImageView. Swapping their arguments
    // compiles but binds the wrong icon.
    this.edit = edit;
    this.bg = bg;
    this.avatarBg = avatarBg;
    // The three dividers are plain Views told apart only by position. Keep the argument order
    // unchanged.
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.personalAction = personalAction;
    this.menuList = menuList;
  }

  /** Get a reference of CircleImageView */
  @NonNull
  public final CircleImageView avatar;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView edit;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView bg;

  /** Get a reference of AppCompatImageView */
  @NonNull
  public final AppCompatImageView avatarBg;

  /** Get a reference of View */
  @NonNull
  public final View divider1;

  /** Get a reference of View */
  @NonNull
  public final View divider2;

  /** Get a reference of View */
  @NonNull
  public final View divider3;

  /** Get a reference of AppCompatTextView */
  @NonNull
  public final AppCompatTextView personalAction;

  /** Get a reference of RecyclerView */
  @NonNull
  public final RecyclerView menuList;

  /**
   * Bindable, so layout expressions that read viewModel are refreshed when a new model is set.
   */
  @Bindable
  protected PersonalViewModel viewModel;

  /** Get the current viewModel instance */
  @Nullable
  public PersonalViewModel getViewModel() {
    // Null until a model has been set.
    return this.viewModel;
  }

  /**
   * Accepts null, as the annotation states.
   */
  public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @param parent The parent which is used to generate {@code LayoutParams}
   * @param attachToParent Whether the inflated {@code View} attach to parent
   * @return The new ActiPersonalBinding instance
   */
  @NonNull
  public static ActiPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param parent The ViewGroup whose {@code LayoutParams} will be used.
   * @param attachToRoot Whether to attach to the parent.
   * @param bindingComponent The bindingComponent to use in this ActiPersonalBinding.
   * @return The new ActiPersonalBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast is valid because acti_personal is the layout this binding type belongs to.
    return (ActiPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_personal,
        parent, attachToRoot, bindingComponent);
  }

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param inflater An {@code LayoutInflater} object to inflate
   * @return The new ActiPersonalBinding instance
   */
  @NonNull
  public static ActiPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param inflater The {@code LayoutInflater} to use when inflating.
   * @param bindingComponent The bindingComponent to use in this ActiPersonalBinding.
   * @return The new ActiPersonalBinding instance
   */
  @Deprecated
  @NonNull
  public static ActiPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated without a parent, the root gets no container LayoutParams. The caller must attach
    // it itself.
    return (ActiPersonalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_personal, null,
        false, bindingComponent);
  }

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @return The new ActiPersonalBinding instance
   */
  public static ActiPersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the new ActiPersonalBinding instance
   *
   * @param view The parent view which is used to create the binding
   * @param bindingComponent The bindingComponent to use in this ActiPersonalBinding.
   * @return The new ActiPersonalBinding instance
   */
  @Deprecated
  public static ActiPersonalBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated acti_personal layout.
    return (ActiPersonalBinding)bind(bindingComponent, view, R.layout.acti_personal);
  }
}
