/*
 * Shows a PhotoViewModel's observable url string in a PhotoView through the setImageUrl adapter.
 * setPhotoModel stores the model, sets bit 1 and schedules a rebind. A listener on the url field,
 * kept in registration slot 0, sets bit 0 when it is notified. executeBindings snapshots and
 * clears the bits under the lock, re-reads the url and passes it to the adapter, possibly as null.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.BR;

public class FragPhotoBindingImpl extends FragPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bit 0: photo url field, bit 1: photoModel, bit 2: full rebind
    private long dirtyFlags = -1;

    public FragPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root PhotoView is the only bound view, so one slot is mapped and no id table is
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.github.chrisbanes.photoview.PhotoView) bindings[0]
        );
        // Clears the tag that mapBindings used to locate the view.
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because every check in executeBindings uses mask 0x7.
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
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setPhotoModel((com.h3c.genshu.ui.chart.photo.PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPhotoModel(@Nullable com.h3c.genshu.ui.chart.photo.PhotoViewModel PhotoModel) {
        this.mPhotoModel = PhotoModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // The model is stored before the bit is set, so the scheduled pass reads the new
        // reference.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onUrlChanged(ObservableField<String> photoModelUrl, int fieldId) {
        // Only a BR._all notification marks the url dirty; other field ids return false.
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
        com.h3c.genshu.ui.chart.photo.PhotoViewModel photoModel = this.mPhotoModel;
        String photoModelUrlGet = null;
        ObservableField<String> photoModelUrl = null;

        // Example: a url change alone sets 0x1, and 0x1 & 0x7 is nonzero, so the field is re-read.
        if ((dirtyFlags & 0x7L) != 0) {


            if (photoModel != null) {
                // read PhotoModel.url
                photoModelUrl = photoModel.getUrl();
            }
            // Keeps the slot-0 listener on whichever url field is current, or on none when it is
            // null.
            updateRegistration(0, photoModelUrl);


            if (photoModelUrl != null) {
                photoModelUrlGet = photoModelUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that has any dirty bit, including with a null url when there is
            // no model or field.
            com.h3c.genshu.utils.BindingAdaptersKt.setImageUrl(this.photoView, photoModelUrlGet);
        }
    }
}
