/*
 * Binding class for a feedback-style layout with an edit text, an image view, a RecyclerView and a
 * submit text view; none of these is bound to view model data. The views are found through the id
 * map, passed to the base class, and one rebind is scheduled. After that, setViewModel only keeps
 * the reference and executeBindings only resets the pending bits.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;
import com.h3c.genshu.ui.fb.FbViewModel;

public class ActiFbBindingImpl extends ActiFbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending changes, consumed by executeBindings()
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.submit, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }

    public ActiFbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActiFbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of base-class arguments is fixed by ActiFbBinding's constructor, not by index:
        // et at slot 3 comes first and iv1 at slot 1 second.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only invalidate-all bit, and it stays set until executeBindings
                // clears it.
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
                setViewModel((FbViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FbViewModel ViewModel) {
        // No dirty bit or rebind follows, because no expression in this layout reads the view
        // model.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, every local field id returns false.
        switch (localFieldId) {
        }
        return false;
    }
}
