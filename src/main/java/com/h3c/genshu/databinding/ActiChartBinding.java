/*
 * Exposes the acti_chart views and a ChartViewModel slot to a subclass that implements the
 * binding. The factories funnel into two library calls keyed by R.layout.acti_chart:
 * inflateInternal for a new view tree and bind for an existing root. The short overloads add
 * DataBindingUtil's default component, and the one-argument inflate also fixes a null parent and
 * no attach.
 */
package com.h3c.genshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.R;
import com.h3c.genshu.ui.chart.ChartViewModel;

/**
 * The base binding for R.layout.acti_chart: a toolbar, a title and a FrameLayout container.
 */
public abstract class ActiChartBinding extends ViewDataBinding {

    /**
     * This stays null until the subclass's setViewModel stores a ChartViewModel.
     */
    @Bindable
    protected ChartViewModel viewModel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The three views are supplied by the subclass from its mapBindings result.
     */
    protected ActiChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, AppCompatTextView titleText, Toolbar toolbar) {
        // The views are final, so after this they refer to the same views for the binding's
        // lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    /**
     * This is only declared here; how the model is stored and applied to the three views is left
     * to the subclass.
     */
    public abstract void setViewModel(@Nullable ChartViewModel viewModel);
    @Nullable
    public ChartViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Trace: inflate(inflater, parent, false) arrives here with the default component and
        // returns a tree that is not yet added to parent.
        return (ActiChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_chart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActiChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActiChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This matches the four-argument form called with root null and attachToRoot false.
        return (ActiChartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acti_chart, null, false, bindingComponent);
    }
    public static ActiChartBinding bind(@NonNull View view) {
        // The view must be the root of acti_chart. A view from another layout fails to bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActiChartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding's static bind returns the general binding type, so the result is cast to
        // this class.
        return (ActiChartBinding)bind(bindingComponent, view, R.layout.acti_chart);
    }
}
