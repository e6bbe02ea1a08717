/*
 * Holds the acti_bind layout's views and the BindViewModel slot, for a subclass that supplies the
 * views and the binding logic. Every static factory ends in one of two ViewDataBinding calls keyed
 * by R.layout.acti_bind: inflateInternal builds a fresh view tree, and bind wraps an existing
 * root. The shorter overloads only fill in DataBindingUtil's default component, and the
 * one-argument inflate also fills in a null parent with no attach. Each view field is final and
 * set once in the constructor, so it refers to the same view for the binding's whole life.
 */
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
import com.h3c.genshu.ui.login.bind.BindViewModel;
import com.h3c.genshu.widget.InputEditText;

/**
 * The base binding for R.layout.acti_bind. The generated subclass supplies the views and
 * implements setViewModel.
 */
public abstract class ActiBindBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel. getViewModel returns null until that happens.
     */
    @Bindable
    protected BindViewModel viewModel;
    @NonNull
    public final AppCompatButton btn;
    @NonNull
    public final View d1;
    @NonNull
    public final View d2;
    @NonNull
    public final View d3;
    @NonNull
    public final View d4;
    @NonNull
    public final InputEditText et1;
    @NonNull
    public final InputEditText et2;
    @NonNull
    public final AppCompatImageView iv1;
    @NonNull
    public final AppCompatImageView iv10;
    @NonNull
    public final AppCompatImageView iv2;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView tv1;

    /**
     * The views arrive already resolved by the subclass's mapBindings, in the parameter order of
     * this constructor. The subclass fixes _localFieldCount.
     */
    protected ActiBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton btn, View d1, View d2, View d3, View d4,
        InputEditText et1, InputEditText et2, AppCompatImageView iv1,
        AppCompatImageView iv10, AppCompatImageView iv2,
        AppCompatTextView title, Toolbar toolbar, AppCompatTextView tv1) {
        // super runs first, as Java requires, so the base binding holds the component and root
        // before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.et1 = et1;
        this.et2 = et2;
        this.iv1 = iv1;
        this.iv10 = iv10;
        this.iv2 = iv2;
        this.title = title;
        this.toolbar = toolbar;
        this.tv1 = tv1;
    }

    /**
     * This is abstract because storing the model and refreshing the views is the subclass's work;
     * null is accepted.
     */
    public abstract void setViewModel(@Nullable BindViewModel viewModel);
    @Nullable
    public BindViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActiBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil. It is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This is the only overload that takes the caller's parent and attach choice; the
     * three-argument form passes them through unchanged.
     */
    @Deprecated
    @NonNull
    public static ActiBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while R.layout.acti_bind is a data-binding layout generated for this
        // class.
        return (ActiBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_bind, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActiBindBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and the view is not attached. The caller must add the returned root
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Trace: inflate(inflater) reaches here with the default component, and this calls
     * inflateInternal with parent null and attach false, as the four-argument form would with
     * those values.
     */
    @Deprecated
    @NonNull
    public static ActiBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActiBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_bind, null, false, bindingComponent);
    }
    public static ActiBindBinding bind(@NonNull View view) {
        // The view must be the root of an inflated acti_bind layout, otherwise binding fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * ViewDataBinding's own static bind looks the binding up under R.layout.acti_bind and returns
     * the general type, hence the cast.
     */
    @Deprecated
    public static ActiBindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActiBindBinding)bind(bindingComponent, view, R.layout.acti_bind);
    }
}
