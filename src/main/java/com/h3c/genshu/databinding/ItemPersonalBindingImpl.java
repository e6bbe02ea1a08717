/*
 * Keeps a personal-info row in step with its item's value, visible and key observables. A change
 * to the item or to any of those observables marks bits. The rebind then reads only the marked
 * parts, re-registers their listeners, and writes the arrow visibility and both texts. The item
 * bit 0x8 and the invalidate bit 0x10 are inside every mask, so replacing the item refreshes the
 * whole row.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.data.model.PersonalItemVM;

/**
 * Binds a PersonalItemVM to a row with an arrow icon, a value text and a key text. Three observables each
 * have a bit. Bits 5 and 6 only record which visibility branch was taken.
 */
public class ItemPersonalBindingImpl extends ItemPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout container;

    public ItemPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 collected views. Slot 0 is the container, and slots 2, 1 and 3 become
        // personalArrow, valueText and keyText in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is value, 1 is visible and 2 is key.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        // The personalArrow, valueText and keyText fields are assigned by the super constructor,
        // so their tags can only be cleared after it returns.
        this.personalArrow.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        // Only the tags of the four captured views are cleared. Other views keep their tags.
        this.container.setTag(null);
        this.valueText.setTag(null);
        this.keyText.setTag(null);
        setRootTag(root);
        // Queues a full first pass so that the arrow and both texts get their initial state.
        invalidateAll();
    }
    /**
     * All bits are set until invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of 0x19, 0x1a and 0x1c, so every view is rebound.
            dirtyFlags = 0x10L;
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
        // Other variable ids are rejected with false.
        if (BR.vm == variableId) {
            setPersonalItemVm((PersonalItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPersonalItemVm(@Nullable PersonalItemVM personalItemVm) {
        // The item may be null. The arrow then becomes INVISIBLE and both texts become null.
        this.mPersonalItemVm = personalItemVm;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onValueChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onKeyChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onValueChanged(ObservableField<String> value, int fieldId) {
        // Returns true only for BR._all, which is the id ObservableField uses when its value is
        // set.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeyChanged(ObservableField<String> key, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock. Bits set by another thread during binding survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String valueGet = null;
        Boolean visibleGet = null;
        // Stays false when the visibility block is skipped. In that case the arrow is not touched
        // anyway.
        boolean visibleGetUnboxed = false;
        PersonalItemVM personalItemVm = this.mPersonalItemVm;
        String keyGet = null;
        ObservableField<String> value = null;
        ObservableField<Boolean> visible = null;
        ObservableField<String> key = null;
        // 0 here is View.VISIBLE, but it is only applied when the 0x1a block below has computed a
        // real value.
        int visibleViewVISIBLEViewINVISIBLE = 0;

        // 0x19 combines value (0x1), item (0x8) and invalidate (0x10). A key change (0x4) gives 0
        // and does not re-read value.
        if ((dirtyFlags & 0x19L) != 0) {



                if (personalItemVm != null) {
                    // read personalItemVm.value
                    value = personalItemVm.getValue();
                }
                // Attaches the listener in slot 0 to the current value observable, or detaches it
                // when value is null.
                updateRegistration(0, value);


                if (value != null) {
                    // read personalItemVm.value.get()
                    valueGet = value.get();
                }
        }
        // 0x1a is visible, item or invalidate. For example, a visible change gives 0x2 & 0x1a = 2.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (personalItemVm != null) {
                    // read personalItemVm.visible
                    visible = personalItemVm.getVisible();
                }
                updateRegistration(1, visible);


                if (visible != null) {
                    // read personalItemVm.visible.get()
                    visibleGet = visible.get();
                }

                // A null Boolean, or a missing item or observable, unboxes to false, so the arrow
                // becomes INVISIBLE.
                visibleGetUnboxed = ViewDataBinding.safeUnbox(visibleGet);
                // records which branch of the visibility expression was taken
                if (visibleGetUnboxed) {
                    // These bits are set on the local copy only. They never reach the field or
                    // trigger another pass.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }


                // read personalItemVm.visible.get() ? View.VISIBLE : View.INVISIBLE
                visibleViewVISIBLEViewINVISIBLE = visibleGetUnboxed ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x1c is key, item or invalidate, so only those bits re-read the key.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (personalItemVm != null) {
                    // read personalItemVm.key
                    key = personalItemVm.getKey();
                }
                updateRegistration(2, key);


                if (key != null) {
                    // read personalItemVm.key.get()
                    keyGet = key.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // INVISIBLE hides the arrow but keeps its space in the layout, so the texts do not
            // shift.
            this.personalArrow.setVisibility(visibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Writes the value text, or null when value is unavailable.
            TextViewBindingAdapter.setText(this.valueText, valueGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.keyText, keyGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): personalItemVm.value
        flag 1 (0x2L): personalItemVm.visible
        flag 2 (0x4L): personalItemVm.key
        flag 3 (0x8L): personalItemVm
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): personalItemVm.visible.get() is false
        flag 6 (0x40L): personalItemVm.visible.get() is true
    flag mapping end*/
}
