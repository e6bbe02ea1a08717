/*
 * Data binding class for a layout with a toolbar, two InputEditText fields, three image views,
 * four divider views and a button. The constructor maps the layout's views into a 14-slot array
 * and passes them to the base class in a fixed order. It then tags the root and schedules a first
 * rebind. No view property reads the view model: setViewModel only stores the reference, and
 * executeBindings only clears the pending-change bits.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;
import com.h3c.genshu.ui.login.bind.BindViewModel;
import com.h3c.genshu.widget.InputEditText;

public class ActiBindBindingImpl extends ActiBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending changes, consumed by executeBindings()
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.iv10, 3);
        sViewsWithIds.put(R.id.et1, 4);
        sViewsWithIds.put(R.id.iv1, 5);
        sViewsWithIds.put(R.id.d1, 6);
        sViewsWithIds.put(R.id.d2, 7);
        sViewsWithIds.put(R.id.et2, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.d3, 11);
        sViewsWithIds.put(R.id.d4, 12);
        sViewsWithIds.put(R.id.btn, 13);
    }

    public ActiBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at 0 plus the 13 views indexed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActiBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields. This binding registers none, so onFieldChange
        // has no case to handle.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[13]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (InputEditText) bindings[4]
            , (InputEditText) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[2]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the generated tag on the inflated root before setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag bit this class uses and stands for invalidate all. Any
                // nonzero value makes hasPendingBindings return true until executeBindings runs.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                setViewModel((BindViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, because no
        // binding expression reads the view model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes dirtyFlags under the lock so that a flag set by another thread in
        // between is not cleared unseen. With no bound expressions, nothing else follows.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }
}
