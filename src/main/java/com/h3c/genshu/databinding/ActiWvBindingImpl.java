/*
 * Connects a layout to a WvViewModel and shows the model's observable title string in the title
 * text view. setVariable or setWvModel stores the model, sets bit 1 and schedules a rebind. A
 * listener on the title field, kept in registration slot 0, calls onFieldChange, which sets bit 0.
 * All bit changes happen under the instance lock, and executeBindings takes and clears the bits in
 * one step before it reads the title and writes the text.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;

/**
 * Binds the page model's title string to the titleView text view. The toolbar, progress bar and web
 * view are only looked up.
 */
public class ActiWvBindingImpl extends ActiWvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 2 to 4 of the bindings array receive the views with these ids. Index 0 is the
        // root and index 1 is the tagged text view, so mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.wv, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: title field, bit 1: wvModel, bit 2: full rebind
    private long dirtyFlags = -1;

    public ActiWvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActiWvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can listen to, which matches the
        // single registration slot used for the title.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (Toolbar) bindings[2]
                , (WebView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with only the full-rebind bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR because the full-rebind bit alone already passes the
            // 0x7 mask in executeBindings.
            dirtyFlags = 0x4L;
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
        // Only the viewModel id is accepted; any other id returns false, so the caller knows the
        // variable was not used here.
        if (BR.viewModel == variableId) {
            setWvModel((com.h3c.genshu.ui.wv.WvViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWvModel(@Nullable com.h3c.genshu.ui.wv.WvViewModel WvModel) {
        this.mWvModel = WvModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that the variable changed, then schedules a pass in
        // which bit 1 makes the title be re-read from the new model.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> wvModelTitle, int fieldId) {
        // Only a change reported with BR._all marks the title dirty; any other field id returns
        // false and leaves the bits alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Because the bits are taken and zeroed under one lock, a change that arrives while
            // binding runs sets fresh bits and is handled by the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.h3c.genshu.ui.wv.WvViewModel wvModel = this.mWvModel;
        String wvModelTitleGet = null;
        ObservableField<String> wvModelTitle = null;

        // Mask 0x7 covers all three bits, so any dirty reason re-reads the title.
        if ((dirtyFlags & 0x7L) != 0) {


            if (wvModel != null) {
                // read WvModel.Title
                wvModelTitle = wvModel.getTitle();
            }
            // Moves the slot-0 listener to the current title field; with no model the field is
            // null and the slot is left without a listener.
            updateRegistration(0, wvModelTitle);


            if (wvModelTitle != null) {
                wvModelTitleGet = wvModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or null field reaches this call as null text.
            TextViewBindingAdapter.setText(this.titleView, wvModelTitleGet);
        }
    }
}
