/*
 * Loads an ImgVm's observable image url into the first image view of a RelativeLayout row through
 * the setImageUrl adapter; the second image view, found by id, gets no binding. setImgVm stores
 * the model, sets bit 1 and schedules a rebind. A listener on the url field in slot 0 sets bit 0
 * when it is notified. executeBindings snapshots and clears the bits under the lock and passes the
 * current url to the adapter, or null when there is no model or field.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;

public class ItemImgBindingImpl extends ItemImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 holds the view found by id, index 1 is the tagged primary image and index 0 is
        // the root, so 3 slots are mapped.
        sViewsWithIds.put(R.id.iv2, 2);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    // bit 0: imgUrl field, bit 1: imgVm, bit 2: full rebind
    private long dirtyFlags = -1;

    public ItemImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, in registration slot 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.primaryImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone passes the 0x7 mask, so the first pass loads the url.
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
        // Only the vm id is accepted; other ids return false.
        if (BR.vm == variableId) {
            setImgVm((com.h3c.genshu.data.model.ImgVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImgVm(@Nullable com.h3c.genshu.data.model.ImgVm ImgVm) {
        this.mImgVm = ImgVm;
        synchronized (this) {
            // Bit 1 makes the next pass re-read the url from the new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onImgUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onImgUrlChanged(ObservableField<String> imgVmImgUrl, int fieldId) {
        // Only a BR._all notification marks the url dirty; other ids return false.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.h3c.genshu.data.model.ImgVm imgVm = this.mImgVm;
        ObservableField<String> imgVmImgUrl = null;
        String imgVmImgUrlGet = null;

        // Example: a url change alone gives 0x1, and 0x1 & 0x7 is nonzero, so the url is re-read
        // and passed to the adapter again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (imgVm != null) {
                // read ImgVm.ImgUrl
                imgVmImgUrl = imgVm.getImgUrl();
            }
            // Keeps the slot-0 listener on the current url field, or removes it when the field is
            // null.
            updateRegistration(0, imgVmImgUrl);


            if (imgVmImgUrl != null) {
                imgVmImgUrlGet = imgVmImgUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass with any dirty bit, so a cleared model sends null to the adapter.
            com.h3c.genshu.utils.BindingAdaptersKt.setImageUrl(this.primaryImage, imgVmImgUrlGet);
        }
    }
}
