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
    public final AppCompatButton button;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;
    @NonNull
    public final View thirdView;
    @NonNull
    public final View fourthView;
    @NonNull
    public final InputEditText firstEditText;
    @NonNull
    public final InputEditText secondEditText;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * The views arrive already resolved by the subclass's mapBindings, in the parameter order of
     * this constructor. The subclass fixes _localFieldCount.
     */
    protected ActiBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton button, View firstView, View secondView, View thirdView, View fourthView,
        InputEditText firstEditText, InputEditText secondEditText, AppCompatImageView firstImage,
        AppCompatImageView secondImage, AppCompatImageView thirdImage,
        AppCompatTextView firstText, Toolbar toolbar, AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.toolbar = toolbar;
        this.secondText = secondText;
    }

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
    @Deprecated
    @NonNull
    public static ActiBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActiBindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_bind, null, false, bindingComponent);
    }
    public static ActiBindBinding bind(@NonNull View view) {
        // The view must be the root of an inflated acti_bind layout, otherwise binding fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActiBindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActiBindBinding)bind(bindingComponent, view, R.layout.acti_bind);
    }
}
