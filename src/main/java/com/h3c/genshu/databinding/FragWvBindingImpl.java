/*
 * Holds a WebView that is the layout root, together with a spot WvViewModel that nothing in the
 * layout reads. setWvModel only stores the reference and no field is observed, so executeBindings
 * just clears the bit set by invalidateAll.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.BR;

public class FragWvBindingImpl extends FragWvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    public FragWvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root WebView is the single mapped view, so one slot is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragWvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.webkit.WebView) bindings[0]
        );
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit; it keeps hasPendingBindings true until executeBindings clears
            // it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setWvModel((com.h3c.genshu.ui.chart.spot.wv.WvViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWvModel(@Nullable com.h3c.genshu.ui.chart.spot.wv.WvViewModel WvModel) {
        // Stores the reference without setting a bit or scheduling a pass.
        this.mWvModel = WvModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound, so the pass ends once the bits are cleared.
            this.dirtyFlags = 0;
        }
    }
}
