/*
 * Shows one SelectVm's desc string in a single text view. Setting the item (0x2), a change to desc
 * (0x1), or a full invalidation (0x4) sets a bit and requests a rebind. executeBindings takes the
 * bits under the lock, re-registers the desc observable and writes its value to the text.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.data.model.SelectVm;

public class ItemSelectBindingImpl extends ItemSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AppCompatTextView descText;

    public ItemSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected, and it sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, for desc.
        super(bindingComponent, root, 1
            );
        this.descText = (AppCompatTextView) bindings[0];
        this.descText.setTag(null);
        setRootTag(root);
        // Makes the first pass run so the text is set even before an item arrives.
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in the 0x7 mask, so a full invalidation rewrites the text.
            dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setSelectVm((SelectVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectVm(@Nullable SelectVm selectVm) {
        // A null item clears the desc registration and sets the text to null on the next pass.
        this.mSelectVm = selectVm;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, and any other slot returns false.
                return onDescChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onDescChanged(ObservableField<String> desc, int fieldId) {
        // Only the BR._all notification sent by ObservableField.set() marks the text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the pending bits in the same locked step as reading them, so concurrent
            // changes queue another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String descGet = null;
        SelectVm selectVm = this.mSelectVm;
        ObservableField<String> desc = null;

        // 0x7 covers all three bits, so any pending change re-reads desc. For example, an item
        // change gives 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {



                if (selectVm != null) {
                    // read selectVm.desc
                    desc = selectVm.getDesc();
                }
                // Keeps the slot-0 listener on the current desc observable, or removes it when
                // desc is null.
                updateRegistration(0, desc);


                if (desc != null) {
                    // read selectVm.desc.get()
                    descGet = desc.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the item or its desc is missing.
            TextViewBindingAdapter.setText(this.descText, descGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectVm.desc
        flag 1 (0x2L): selectVm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
