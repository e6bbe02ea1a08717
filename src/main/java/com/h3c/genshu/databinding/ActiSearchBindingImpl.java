/*
 * Shows search results and an empty-state label from a SearchViewModel, and sends clicks on
 * backIcon to the model's onBack. setViewModel and the list and noData observers OR bits into
 * dirtyFlags. executeBindings re-reads and re-registers only the fields whose masks are hit, then
 * updates the label visibility and resultList. The click listener is created once and attached on
 * a full rebind only.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;

/**
 * Binds a SearchViewModel: list into resultList, noData into the visibility of mboundView3, and a
 * click on backIcon to onBack. Bits are 0x1 list, 0x2 noData, 0x4 view model replaced and 0x8 full
 * rebind.
 */
public class ActiSearchBindingImpl extends ActiSearchBinding implements com.h3c.genshu.ui.listener.PositionClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Unbound views found by id take indices 4-6, after the tagged views 0-3 (root, back icon,
        // result list, label), giving a mapBindings size of 7.
        sViewsWithIds.put(R.id.ll, 4);
        sViewsWithIds.put(R.id.input_edit, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
    }

    /**
     * Created once in the constructor with this binding as its ClickAction target, so clicks end
     * up in onItemClick below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Pending-change bitmask, guarded by this. It starts at -1 and is replaced by 0x8 in the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActiSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActiSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 list, 1 noData.
        super(bindingComponent, root, 2
                , (com.h3c.genshu.widget.InputEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        );
        this.backIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.h3c.genshu.ui.listener.PositionClickListener(this, 1);
        // mCallback1 must exist before this call, because the first pass attaches it to backIcon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 alone forces both fields to be re-read and the back listener to be attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and an object of the wrong type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.h3c.genshu.ui.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h3c.genshu.ui.search.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits both 0xd and 0xe, so a new model refreshes both the list and the label.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.Chart>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.Chart> ViewModelList, int fieldId) {
        // Only BR._all notifications mark the list dirty; any other field id returns false and
        // asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoData, int fieldId) {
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
            // Snapshot and clear under the lock, so changes made during this pass trigger a new
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelNoDataGet = null;
        boolean viewModelNoDataUnboxed = false;
        int viewModelNoDataViewVISIBLEViewGONE = 0;
        // A single read, so every step of this pass uses the same model.
        com.h3c.genshu.ui.search.SearchViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.Chart> viewModelList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoData = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full rebind 0x8 | new view model 0x4 | list changed 0x1.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.list
                        viewModelList = viewModel.getList();
                    }
                    // Slot 0 follows the list the model returns now, or stops listening when it is
                    // null.
                    updateRegistration(0, viewModelList);


            }
            // 0xe = 0x8 | 0x4 | noData changed 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    // Slot 1 is re-pointed at the current noData field, so a replaced field no
                    // longer triggers rebinds.
                    updateRegistration(1, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read ViewModel.noData.get()
                        viewModelNoDataGet = viewModelNoData.get();
                    }

                    // safeUnbox turns a null Boolean into false. For example, with no view model,
                    // viewModelNoDataGet is null, the result is false, and the label is set to
                    // GONE.
                    viewModelNoDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelNoDataUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // shown only while noData is set
                    viewModelNoDataViewVISIBLEViewGONE = viewModelNoDataUnboxed ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full rebind. The listener reads viewModel at click time, so a new
            // view model needs no re-attach.
            this.backIcon.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The same 0xe mask gates the computation above, so the visibility written here was
            // always computed in this pass.
            this.mboundView3.setVisibility(viewModelNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the list, which may be null, to the app's setList adapter along with
            // resultList.
            com.h3c.genshu.utils.BindingAdaptersKt.setList(this.resultList, viewModelList);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // viewModel
        com.h3c.genshu.ui.search.SearchViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Uses the local copy, so the model that was checked is the one whose onBack runs; without
        // a model the click does nothing, and position and v are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBack();
        }
    }
}
