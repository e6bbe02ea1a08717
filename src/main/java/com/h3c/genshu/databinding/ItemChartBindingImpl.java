/*
 * Shows four observable strings of a ChartVM (score, file size, name and zan) in four text views,
 * and passes a rating bar found by id to the base class without binding it. Each string has its
 * own registration slot, 0 to 3, and that slot's change callback sets the matching dirty bit, so a
 * single field change updates only its own text view. Setting the ChartVM sets bit 4 and
 * invalidateAll sets bit 5, and either one refreshes all four. executeBindings snapshots and
 * clears the bits under the lock, re-reads the dirty fields, then writes the texts.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;

public class ItemChartBindingImpl extends ItemChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The rating bar is the only view located by id, at index 5. Indices 1 to 4 are tagged
        // views and 0 is the root, so mapBindings gets 6 slots.
        sViewsWithIds.put(R.id.srb, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView fileSizeText;
    // bits 0-3: score, fileSize, name, zan fields; bit 4: chartVm; bit 5: full rebind
    private long dirtyFlags = -1;

    public ItemChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable fields are tracked, matching registration slots 0 to 3.
        super(bindingComponent, root, 4
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (com.iarcuschin.simpleratingbar.SimpleRatingBar) bindings[5]
                , (AppCompatTextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The file size view is held in this class rather than passed to the base class.
        this.fileSizeText = (AppCompatTextView) bindings[4];
        this.fileSizeText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is in every mask below, so the first pass reads and sets all four texts.
            dirtyFlags = 0x20L;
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
            // Bit 4 is also in every per-field mask, so a new model refreshes all four texts.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is score, 1 is
        // file size, 2 is name and 3 is zan.
        switch (localFieldId) {
            case 0:
                return onScoreChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onFileSizeChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onZanChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onScoreChanged(ObservableField<String> chartVmScore, int fieldId) {
        // Only a BR._all notification counts; for other ids the handler returns false and sets no
        // bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFileSizeChanged(ObservableField<String> chartVmFileSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(ObservableField<String> chartVmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onZanChanged(ObservableField<String> chartVmZan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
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
        ObservableField<String> chartVmScore = null;
        String chartVmScoreGet = null;
        ObservableField<String> chartVmFileSize = null;
        String chartVmFileSizeGet = null;
        ObservableField<String> chartVmName = null;
        String chartVmNameGet = null;
        ObservableField<String> chartVmZan = null;
        String chartVmZanGet = null;

        // Mask 0x3f is all six bits. With nothing dirty, the reads are skipped and the local
        // strings stay null, and the writes below are skipped too by their own masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each per-field mask is that field's bit plus bits 4 and 5: 0x31 score, 0x32 file
            // size, 0x34 name, 0x38 zan. Example: a zan change alone gives 0x8, and only 0x8 &
            // 0x38 is nonzero, so only zan is re-read and only tagText is set.
            if ((dirtyFlags & 0x31L) != 0) {

                if (chartVm != null) {
                    // read ChartVm.Score
                    chartVmScore = chartVm.getScore();
                }
                // Moves the slot-0 listener to the current score field, or drops it when the field
                // is null; the other three slots follow the same pattern.
                updateRegistration(0, chartVmScore);


                if (chartVmScore != null) {
                    chartVmScoreGet = chartVmScore.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (chartVm != null) {
                    // read ChartVm.FileSize
                    chartVmFileSize = chartVm.getFileSize();
                }
                updateRegistration(1, chartVmFileSize);


                if (chartVmFileSize != null) {
                    chartVmFileSizeGet = chartVmFileSize.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (chartVm != null) {
                    // read ChartVm.Name
                    chartVmName = chartVm.getName();
                }
                updateRegistration(2, chartVmName);


                if (chartVmName != null) {
                    chartVmNameGet = chartVmName.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (chartVm != null) {
                    // read ChartVm.Zan
                    chartVmZan = chartVm.getZan();
                }
                updateRegistration(3, chartVmZan);


                if (chartVmZan != null) {
                    chartVmZanGet = chartVmZan.get();
                }
            }
        }
        // The writes reuse each read's mask, so a view is set only with a value fetched in this
        // pass.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.fileSizeText, chartVmFileSizeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, chartVmNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The score string goes to valueText and the zan string goes to tagText.
            TextViewBindingAdapter.setText(this.valueText, chartVmScoreGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tagText, chartVmZanGet);
        }
    }
}
