/*
 * Binds one MainItemVM to a row's image view and text view. Setting the item or a change in its
 * name or imgId observable sets a dirty bit and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the values whose masks match, and pushes them to
 * the views. Bit 0x1 is name, 0x2 is imgId, 0x4 is the item, and 0x8 is a full invalidation.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.data.model.MainItemVM;
import com.h3c.genshu.utils.BindingAdaptersKt;

public class ItemMainBindingImpl extends ItemMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AppCompatImageView icon;
    @NonNull
    private final AppCompatTextView nameText;

    public ItemMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into slots 0 to 2. With no id map, those views are
        // found only through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, which are the local field ids 0 (name) and 1
        // (imgId) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            );
        this.container = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so it is not matched again later.
        this.container.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that the first pass fills both views even before any
        // item is set.
        invalidateAll();
    }
    /**
     * -1 sets every bit until invalidateAll in the constructor replaces it with 0x8.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 is inside both masks (0xd and 0xe), so the next pass
            // rebinds the name and the image.
            dirtyFlags = 0x8L;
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
        // Any other id returns false and leaves the binding unchanged.
        if (BR.vm == variableId) {
            setMainItemVm((MainItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainItemVm(@Nullable MainItemVM mainItemVm) {
        // A null item is allowed. The next pass then drops both registrations, sets the text to
        // null and passes image id 0.
        this.mMainItemVm = mainItemVm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 must stay the name and
        // slot 1 must stay imgId.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onImgIdChanged((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        // ObservableField reports a set() with BR._all. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onImgIdChanged(ObservableInt imgId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and resets them in one locked step. A change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameGet = null;
        MainItemVM mainItemVm = this.mMainItemVm;
        int imgIdGet = 0;
        ObservableField<String> name = null;
        ObservableInt imgId = null;

        // 0xd is name, item or invalidate. For example, a new item sets 0x4, and 0x4 & 0xd is 4,
        // so the name is re-read. An imgId change alone (0x2) gives 0 and skips this block.
        if ((dirtyFlags & 0xdL) != 0) {



                if (mainItemVm != null) {
                    // read mainItemVm.name
                    name = mainItemVm.getName();
                }
                // Moves the listener in slot 0 to the current name observable, or removes it when
                // name is null.
                updateRegistration(0, name);


                if (name != null) {
                    // read mainItemVm.name.get()
                    nameGet = name.get();
                }
        }
        // 0xe is imgId, item or invalidate. A name change alone (0x1 & 0xe is 0) leaves the image
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {



                if (mainItemVm != null) {
                    // read mainItemVm.imgId
                    imgId = mainItemVm.getImgId();
                }
                updateRegistration(1, imgId);


                if (imgId != null) {
                    // read mainItemVm.imgId.get()
                    imgIdGet = imgId.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets 0 when the item or its imgId is null.
            BindingAdaptersKt.setImageId(this.icon, imgIdGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainItemVm.name
        flag 1 (0x2L): mainItemVm.imgId
        flag 2 (0x4L): mainItemVm
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
