/*
 * Fills a navigation row from a ProductItemVM: an image loaded from the pic string and a label
 * from name. Dirty bits track pic (0x1), name (0x2), the item itself (0x4) and a full invalidation
 * (0x8). Setters and observable callbacks only set bits and request a rebind. executeBindings
 * snapshots the bits, re-reads and re-registers just the affected observables, and then updates
 * the icon and the text.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.data.model.ProductItemVM;
import com.h3c.genshu.utils.BindingAdaptersKt;

public class ItemNavBindingImpl extends ItemNavBinding  {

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

    public ItemNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are gathered from the root into slots 0 to 2 through their binding tags,
        // because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 watches pic and 1 watches name, matching the switch in
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.container = (LinearLayout) bindings[0];
        // Removes the lookup tag from each view after it has been captured.
        this.container.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind both views even while the item is still null.
        invalidateAll();
    }
    /**
     * Starts as all ones. The constructor's invalidateAll overwrites it with 0x8.
     */
    private long dirtyFlags = -1;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls in both 0xd and 0xe, so a full invalidation refreshes both views.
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
        // Only BR.vm is accepted, and the result tells the caller whether this layout uses the
        // variable.
        if (BR.vm == variableId) {
            setProductItemVm((ProductItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProductItemVm(@Nullable ProductItemVM productItemVm) {
        // The item may be null. In that case both observables are unregistered and the views get
        // null values.
        this.mProductItemVm = productItemVm;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Tells the item's own observers that the bound item changed, separately from the rebind
        // request.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number comes from updateRegistration: 0 for pic and 1 for name.
        switch (localFieldId) {
            case 0 :
                return onPicChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPicChanged(ObservableField<String> pic, int fieldId) {
        // Only whole-object notifications, which an ObservableField sends on set(), mark the view
        // as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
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
            // Takes the pending bits and zeroes the field inside the lock, so updates made while
            // binding run are queued for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String picGet = null;
        String nameGet = null;
        ProductItemVM productItemVm = this.mProductItemVm;
        ObservableField<String> pic = null;
        ObservableField<String> name = null;

        // 0xd is pic, item or invalidate. For example, a pic change gives 0x1 & 0xd = 1, so the
        // block runs, while a name change gives 0x2 & 0xd = 0.
        if ((dirtyFlags & 0xdL) != 0) {



                if (productItemVm != null) {
                    // read productItemVm.pic
                    pic = productItemVm.getPic();
                }
                // Rebinds slot 0 to the current pic observable, or clears it when there is none.
                updateRegistration(0, pic);


                if (pic != null) {
                    // read productItemVm.pic.get()
                    picGet = pic.get();
                }
        }
        // 0xe is name, item or invalidate, so a pic change alone skips the name read.
        if ((dirtyFlags & 0xeL) != 0) {



                if (productItemVm != null) {
                    // read productItemVm.name
                    name = productItemVm.getName();
                }
                updateRegistration(1, name);


                if (name != null) {
                    // read productItemVm.name.get()
                    nameGet = name.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives a null URL when the item or its pic is null.
            BindingAdaptersKt.setCiImageUrl(this.icon, picGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the label, or null when the item or its name is missing.
            TextViewBindingAdapter.setText(this.nameText, nameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): productItemVm.pic
        flag 1 (0x2L): productItemVm.name
        flag 2 (0x4L): productItemVm
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
