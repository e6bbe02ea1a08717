/*
 * Binds a list screen. A RecyclerView inside a SmartRefreshLayout gets the view model's chart
 * list, a status text view is shown or hidden by a boolean field, and the toolbar title text
 * tracks a string field. Dirty bits 0x1, 0x2 and 0x4 mark changes in the three observed fields,
 * 0x8 a new view model and 0x10 a full invalidation. executeBindings tests each view against its
 * own mask, so a change in one field re-reads and re-applies only that field.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;
import com.h3c.genshu.data.model.Chart;
import com.h3c.genshu.ui.list.ListViewModel;
import com.h3c.genshu.utils.BindingAdaptersKt;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds three view model fields: list to recyclerView, noData to the status text's visibility, and
 * title to the toolbar title. Local fields are 0 list, 1 noData and 2 title.
 */
public class ActiListBindingImpl extends ActiListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending changes, consumed by executeBindings()
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView statusText;

    static {
        // Only toolbar and srl need id lookups. The root, title, recyclerView and statusText at
        // slots 0 to 3 are placed through their layout tags, which the constructor clears
        // afterwards.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.srl, 5);
    }

    public ActiListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (Toolbar) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[3];
        this.statusText.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because each view mask below (0x19, 0x1a, 0x1c) includes
                // it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((ListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new view model causes list, noData and title to be
            // read again.
            dirtyFlags |= 0x8L;
        }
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
        ListViewModel viewModel = this.viewModel;
        int viewModelIsNoDataViewVISIBLEViewGONE = 0;
        ObservableArrayList<Chart> viewModelList = null;
        java.lang.String javaLangStringViewModelTitleGet = null;
        boolean viewModelIsNoDataGet = false;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.Boolean> viewModelNoData = null;

        // 0x1f is the union of the three view masks. If none of bits 0x1 to 0x10 is set, nothing
        // is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x1 (list change), 0x8 (new view model) and 0x10 (invalidate all). For
            // example, when only the list fires, dirtyFlags is 0x1: 0x1 & 0x19 is nonzero, but 0x1
            // & 0x1a and 0x1 & 0x1c are zero, so noData and title are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.list
                        viewModelList = viewModel.getList();
                    }
                    // Moves slot 0 onto the current list, or onto null, so a previous view model's
                    // list no longer sets bit 0x1.
                    updateRegistration(0, viewModelList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    updateRegistration(1, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read viewModel.noData.get()
                        viewModelIsNoDataGet = ViewDataBinding.safeUnbox(viewModelNoData.get());
                    }
                // The branch bits 0x40 (true) and 0x20 (false) are set only on the local copy and
                // are not read again in this method.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsNoDataGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.noData.get() ? View.VISIBLE : View.GONE
                    viewModelIsNoDataViewVISIBLEViewGONE = ((viewModelIsNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c combines 0x4 (title change) with the new-view-model and invalidate-all bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        javaLangStringViewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.statusText.setVisibility(viewModelIsNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setList receives null when there is no view model or the view model has no list.
            BindingAdaptersKt.setList(this.recyclerView, viewModelList);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Sets the toolbar title text, which may be null.
            TextViewBindingAdapter.setText(this.title, javaLangStringViewModelTitleGet);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((ObservableArrayList<Chart>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id BR._all marks the list dirty and returns true. Any other id
     * returns false and leaves the flags alone. The noData and title handlers below follow the
     * same rule for their own bits.
     */
    private boolean onChangeViewModelList(ObservableArrayList<Chart> ViewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(ObservableField<java.lang.Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
