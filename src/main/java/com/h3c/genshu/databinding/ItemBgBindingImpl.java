/*
 * Shows a ChartVM's author and name strings in two text views inside a row layout. Each string is
 * an observable field with its own registration slot, 0 for author and 1 for name, so a change to
 * one re-reads and re-sets only that view. Setting a new ChartVM or calling invalidateAll
 * refreshes both. setChartVm and the field callbacks set bits under the lock, and executeBindings
 * snapshots and clears them before it reads.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;

public class ItemBgBindingImpl extends ItemBgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView authorText;
    @NonNull
    private final AppCompatTextView nameText;
    // bit 0: author field, bit 1: name field, bit 2: chartVm, bit 3: full rebind
    private long dirtyFlags = -1;

    public ItemBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root and indices 1 and 2 are the tagged author and name views, so no id
        // table is used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are tracked, one per registration slot.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authorText = (AppCompatTextView) bindings[1];
        this.authorText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone passes both the 0xd and 0xe masks, so the first pass sets both texts.
            dirtyFlags = 0x8L;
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
        // Only the vm id is accepted; other ids return false.
        if (BR.vm == variableId) {
            setChartVm((com.h3c.genshu.data.model.ChartVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChartVm(@Nullable com.h3c.genshu.data.model.ChartVM ChartVM) {
        this.mChartVm = ChartVM;
        synchronized (this) {
            // Bit 2 is in both masks, so a new model refreshes both texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number selects the handler: executeBindings registers the author field in slot
        // 0 and the name field in slot 1.
        switch (localFieldId) {
            case 0:
                return onAuthorChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAuthorChanged(ObservableField<String> chartVmAuthor, int fieldId) {
        // Only a BR._all notification marks the field dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> chartVmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.h3c.genshu.data.model.ChartVM chartVm = this.mChartVm;
        ObservableField<String> chartVmAuthor = null;
        String chartVmAuthorGet = null;
        ObservableField<String> chartVmName = null;
        String chartVmNameGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is the author bit 0 plus the model bit 2 and the full-rebind bit 3.
            // Example: a name change alone gives dirtyFlags 0x2; 0x2 & 0xd is 0, so the author is
            // neither re-read nor re-set, while 0x2 & 0xe is 2.
            if ((dirtyFlags & 0xdL) != 0) {

                if (chartVm != null) {
                    // read ChartVm.Author
                    chartVmAuthor = chartVm.getAuthor();
                }
                // Moves the slot-0 listener to the current author field, or drops it when the
                // field is null.
                updateRegistration(0, chartVmAuthor);


                if (chartVmAuthor != null) {
                    chartVmAuthorGet = chartVmAuthor.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (chartVm != null) {
                    // read ChartVm.Name
                    chartVmName = chartVm.getName();
                }
                // Moves the slot-1 listener to the current name field, or drops it when the field
                // is null.
                updateRegistration(1, chartVmName);


                if (chartVmName != null) {
                    chartVmNameGet = chartVmName.get();
                }
            }
        }
        // Uses the same masks as the reads, so a text is set only with a value fetched in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.authorText, chartVmAuthorGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, chartVmNameGet);
        }
    }
}
