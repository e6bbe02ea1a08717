/*
 * Keeps the look screen's list, empty-state label and title in step with the observable fields of
 * its view model. setViewModel or a field notification ORs a bit into dirtyFlags and asks for a
 * rebind. executeBindings then takes and clears the bits under the lock, re-reads and re-registers
 * only the fields whose masks are hit, and writes the results into the views. For example, a title
 * change sets only 0x4, which matches just the 0x1c mask, so only titleText is rewritten.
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
 * Binds a LookViewModel to the look screen: list into recyclerView, noData into the visibility of
 * mboundView3, title into titleText. Dirty bits are 0x1 list, 0x2 noData, 0x4 title, 0x8 view model
 * replaced and 0x10 full rebind.
 */
public class ActiLookBindingImpl extends ActiLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and placed after the bound views:
        // indices 0-3 are the tagged views (drawer, title, list, label), and these take 4-6, which
        // is why mapBindings is sized 7.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.srl, 5);
        sViewsWithIds.put(R.id.nv, 6);
    }

    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * Pending-change bitmask, guarded by the lock on this. It starts at -1, so every bit is set
     * until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1;

    public ActiLookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 7-slot array, indexed by binding
        // tag or by the id table above; the private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActiLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 list, 1 noData, 2 title, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (com.google.android.material.navigation.NavigationView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        // Bound views carry binding tags only so that mapBindings can find them, and they are
        // cleared once the array is filled.
        this.drawerLayout.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every view field is assigned, because the first pass it schedules
        // writes into all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x10 is part of every mask in executeBindings,
                // so it alone forces every field to be re-read.
                dirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // pass are merged into one.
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
        // Only BR.viewModel is accepted; any other id returns false so the caller knows this
        // layout has no such variable. An object of the wrong type fails the cast and throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.h3c.genshu.ui.look.LookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h3c.genshu.ui.look.LookViewModel ViewModel) {
        // The field is written before the bit is set, so the pass that consumes 0x8 reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // makes the base class request a rebind, and false drops the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelList((androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.SProduct>) object, fieldId);
            case 1 :
                return onChangeViewModelNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelList(androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.SProduct> ViewModelList, int fieldId) {
        // Only whole-object notifications (BR._all), which is what ObservableField.set sends, mark
        // the list dirty. Any other field id returns false and causes no rebind.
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
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
            // The bits are snapshotted and cleared under one lock. A change that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelNoDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        // Read once into a local, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        com.h3c.genshu.ui.look.LookViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.SProduct> viewModelList = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoData = null;
        java.lang.Boolean viewModelNoDataGet = null;
        boolean viewModelNoDataUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x1f covers all five bits, so nothing below runs when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full rebind 0x10 | new view model 0x8 | list changed 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.list
                        viewModelList = viewModel.getList();
                    }
                    // This also runs when viewModelList is null, so slot 0 stops watching a list
                    // the view model no longer returns.
                    updateRegistration(0, viewModelList);


            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    // Points slot 1 at whichever noData field the model returns now; with no view
                    // model this is null and the slot stops listening.
                    updateRegistration(1, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read ViewModel.noData.get()
                        viewModelNoDataGet = viewModelNoData.get();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing view model, a
                    // missing field or an unset value all give GONE.
                    viewModelNoDataUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataGet);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelNoDataUnboxed) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // shown only while noData is set
                    viewModelNoDataViewVISIBLEViewGONE = viewModelNoDataUnboxed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 2 follows the current title field, so later set calls on it come back
                    // through onFieldChange as bit 0x4.
                    updateRegistration(2, viewModelTitle);


                    // With no view model or no title field, viewModelTitleGet stays null and
                    // setText receives null.
                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // This write uses the same 0x1a mask as the computation, so the visibility it applies
            // was always worked out in this pass.
            this.mboundView3.setVisibility(viewModelNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Hands the list object, which may be null, to the app's setList adapter along with
            // recyclerView; this runs on a list change, a new view model or a full rebind.
            com.h3c.genshu.utils.BindingAdaptersKt.setList(this.recyclerView, viewModelList);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
}
