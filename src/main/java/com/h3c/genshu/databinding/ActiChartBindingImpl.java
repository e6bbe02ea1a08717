/*
 * Binds the title text view of a chart screen to the view model's title ObservableField; the
 * toolbar and a FrameLayout container are only looked up. Three dirty bits drive updates: 0x1 when
 * the observed title fires, 0x2 when a new view model is set and 0x4 for invalidate all.
 * setViewModel and onFieldChange set these bits. executeBindings then reads the current title and
 * pushes it into the text view.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.h3c.genshu.ui.chart.ChartViewModel;

public class ActiChartBindingImpl extends ActiChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending changes, consumed by executeBindings()
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Only toolbar and container are found by id. The title view at index 1 and the root at 0
        // are placed through their layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    public ActiChartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActiChartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: slot 0 is viewModel.title.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Bits 0x1 and 0x2 come from onChangeViewModelTitle
                // and setViewModel.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ChartViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChartViewModel viewModel = this.viewModel;
        java.lang.String javaLangStringViewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;

        // Mask 0x7 covers all three bits, so a title change, a new view model or a full
        // invalidation each cause the title to be read again. For example, after setViewModel
        // alone dirtyFlags is 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Called even with null so that slot 0 moves off any previous view model's title
                // and onto the current one, or onto nothing.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    javaLangStringViewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If there is no view model or no title, the string passed here is null.
            TextViewBindingAdapter.setText(this.titleText, javaLangStringViewModelTitleGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false
        // without touching the flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
