/*
 * Writes a RegiViewModel's button text and title into the register screen, and leaves the many
 * input and icon views unbound, held only as references. setViewModel and notifications from the
 * two observable fields OR bits into dirtyFlags. executeBindings then re-reads and re-observes
 * only the fields whose masks are hit and sets the text of registerButton and titleText. For
 * example, a title change sets 0x2, which hits 0xe but not 0xd, so only titleText is rewritten.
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
 * Binds a RegiViewModel: btnText into registerButton and title into titleText. Bits are
 * 0x1 for slot 0, 0x2 for slot 1, 0x4 view model replaced and 0x8 full rebind.
 */
public class ActiRegiBindingImpl extends ActiRegiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids for views with no binding expression take indices 3-21, after the tagged views
        // 0-2 (root, title, button), which is why mapBindings is sized 22.
        sViewsWithIds.put(R.id.statusbar, 3);
        sViewsWithIds.put(R.id.iv10, 4);
        sViewsWithIds.put(R.id.clear_account, 5);
        sViewsWithIds.put(R.id.clear_password, 6);
        sViewsWithIds.put(R.id.d1, 7);
        sViewsWithIds.put(R.id.d2, 8);
        sViewsWithIds.put(R.id.account_edit, 9);
        sViewsWithIds.put(R.id.account_text, 10);
        sViewsWithIds.put(R.id.iv2, 11);
        sViewsWithIds.put(R.id.d3, 12);
        sViewsWithIds.put(R.id.d4, 13);
        sViewsWithIds.put(R.id.password_edit, 14);
        sViewsWithIds.put(R.id.iv3, 15);
        sViewsWithIds.put(R.id.d5, 16);
        sViewsWithIds.put(R.id.d6, 17);
        sViewsWithIds.put(R.id.password2_edit, 18);
        sViewsWithIds.put(R.id.iv4, 19);
        sViewsWithIds.put(R.id.d7, 20);
        sViewsWithIds.put(R.id.d8, 21);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Pending-change bitmask, guarded by this. It starts at -1 and is replaced by 0x8 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActiRegiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActiRegiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 btnText, 1 title, matching onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[21]
                , (com.h3c.genshu.widget.InputEditText) bindings[5]
                , (com.h3c.genshu.widget.InputEditText) bindings[9]
                , (com.h3c.genshu.widget.InputEditText) bindings[14]
                , (com.h3c.genshu.widget.InputEditText) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        this.registerButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Runs after every bound view is assigned, because the first pass writes into
        // registerButton and titleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A plain assignment, since 0x8 is part of both masks and forces both fields to be
                // re-read.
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
            setViewModel((com.h3c.genshu.ui.login.regi.RegiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h3c.genshu.ui.login.regi.RegiViewModel ViewModel) {
        // The field is set before bit 0x4, so the pass that sees the bit also sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Tells callbacks registered on this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration; returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        // Only BR._all notifications, which ObservableField.set sends, mark btnText dirty; others
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that lands mid-pass sets a new bit
            // and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBtnTextGet = null;
        // Read once, so both fields in this pass come from the same model.
        com.h3c.genshu.ui.login.regi.RegiViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xf covers all four bits; nothing runs when the snapshot is zero.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full rebind 0x8 | new view model 0x4 | btnText changed 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    // Slot 0 follows the current btnText field, or stops listening when there is
                    // none.
                    updateRegistration(0, viewModelBtnText);


                    if (viewModelBtnText != null) {
                        // read ViewModel.btnText.get()
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
            }
            // 0xe = 0x8 | 0x4 | title changed 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Slot 1 is re-pointed at the title field returned now, so notifications from
                    // a replaced field stop arriving.
                    updateRegistration(1, viewModelTitle);


                    // viewModelTitleGet stays null when either the model or its title field is
                    // missing.
                    if (viewModelTitle != null) {
                        // read ViewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets null text when there is no view model or no btnText field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerButton, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText leaves titleText alone when the text is equal to what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
}
