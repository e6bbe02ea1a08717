/*
 * Holds the acti_fb views and an FbViewModel slot, leaving the binding logic to a subclass.
 * Inflation and binding both go through ViewDataBinding and R.layout.acti_fb. The three-argument
 * inflate adds the default component to the four-argument one, and the one-argument inflate does
 * the same through the two-argument form with no parent. bind(view) likewise adds the component to
 * the two-argument bind. Each view field is final and set once in the constructor.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.fb.FbViewModel;

/**
 * The base binding for R.layout.acti_fb: an edit field, an image, a list and a text view.
 */
public abstract class ActiFbBinding extends ViewDataBinding {

    /**
     * Holds the FbViewModel passed to the subclass's setViewModel. It is null before that.
     */
    @Bindable
    protected FbViewModel viewModel;
    @NonNull
    public final AppCompatEditText editText;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * Only the view is held here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView textView;

    /**
     * The subclass passes the views in this order, after resolving them through mapBindings.
     */
    protected ActiFbBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatEditText editText, AppCompatImageView imageView, RecyclerView recyclerView,
        AppCompatTextView textView) {
        // The base constructor records the component and root first, as Java requires super to run
        // before any field is written.
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * The subclass decides how the model is stored and pushed to the views; null is accepted.
     */
    public abstract void setViewModel(@Nullable FbViewModel viewModel);
    @Nullable
    public FbViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActiFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component for any binding adapters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActiFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes acti_fb generates this binding class.
        return (ActiFbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_fb, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActiFbBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach, so the caller places the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActiFbBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Trace: inflate(inflater) calls this with the default component, so the result equals the
        // four-argument form given null, false and that component.
        return (ActiFbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_fb, null, false, bindingComponent);
    }
    public static ActiFbBinding bind(@NonNull View view) {
        // The view must be the root view of an inflated acti_fb layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActiFbBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding's static bind returns the general binding type, hence the cast to this
        // class.
        return (ActiFbBinding)bind(bindingComponent, view, R.layout.acti_fb);
    }
}
