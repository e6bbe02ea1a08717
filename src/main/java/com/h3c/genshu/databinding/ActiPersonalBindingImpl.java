/*
 * Shows the personal screen's user name and menu items from a PersonalViewModel, and sends clicks
 * on personalAction to the model's onClick. Field notifications and setViewModel OR bits into
 * dirtyFlags. executeBindings consumes them, re-reads only the fields whose masks are hit,
 * re-registers observers on slots 0 and 1, and updates the views. The click listener is built once
 * in the constructor and attached only on a full rebind.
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
 * Binds a PersonalViewModel: name into mboundView1, items into menuList, and a click on personalAction
 * to onClick. Bits are 0x1 items, 0x2 name, 0x4 view model replaced and 0x8 full rebind.
 */
public class ActiPersonalBindingImpl extends ActiPersonalBinding implements com.h3c.genshu.ui.listener.PositionClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Unbound views found by id take indices 4-10, after the tagged views 0-3 (root, name
        // text, menu list, action), so mapBindings is sized 11.
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.avatar_bg, 6);
        sViewsWithIds.put(R.id.d2, 7);
        sViewsWithIds.put(R.id.d7, 8);
        sViewsWithIds.put(R.id.d8, 9);
        sViewsWithIds.put(R.id.edit, 10);
    }

    /**
     * One listener for the life of the binding; it holds this binding as its ClickAction target,
     * and onItemClick below is that action's method.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    private long dirtyFlags = -1;

    public ActiPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActiPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: 0 items, 1 name, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.personalAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.menuList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.h3c.genshu.ui.listener.PositionClickListener(this, 1);
        // mCallback1 must exist before this call, because the first pass attaches it to
        // personalAction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is included in every mask below and also gates the listener, so a full
                // rebind rewrites everything.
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
        if (BR.viewModel == variableId) {
            // Only BR.viewModel is accepted; other ids return false, and an object of the wrong
            // type throws ClassCastException at the cast.
            setViewModel((com.h3c.genshu.ui.personal.PersonalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.h3c.genshu.ui.personal.PersonalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 hits both the 0xd and 0xe masks, so a new model re-reads both items and name.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.PersonalItem>) object, fieldId);
            case 1 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.PersonalItem> ViewModelItems, int fieldId) {
        // Only BR._all notifications set the items bit; any other field id returns false and asks
        // for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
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
            // Snapshot and clear under the lock, so a change made during this pass schedules
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        // A single read of the field, so this pass sees one model even if setViewModel runs
        // meanwhile.
        com.h3c.genshu.ui.personal.PersonalViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.h3c.genshu.data.model.PersonalItem> viewModelItems = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = full rebind 0x8 | new view model 0x4 | items changed 0x1. For example, a name
            // change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.items
                        viewModelItems = viewModel.getItems();
                    }
                    // Slot 0 follows the items list the model returns now, or stops listening when
                    // it is null.
                    updateRegistration(0, viewModelItems);


            }
            // 0xe = 0x8 | 0x4 | name changed 0x2.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateRegistration(1, viewModelName);


                    // With no view model or no name field, viewModelNameGet stays null and the
                    // text view is given null.
                    if (viewModelName != null) {
                        // read ViewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on full rebind. The listener reads viewModel at click time, so a new
            // view model needs no re-attach.
            this.personalAction.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the items list, which may be null, to the app's setList adapter along with
            // menuList.
            com.h3c.genshu.utils.BindingAdaptersKt.setList(this.menuList, viewModelItems);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // viewModel
        com.h3c.genshu.ui.personal.PersonalViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Works on the local copy, so the model that was checked is the one that gets onClick;
        // with no view model the click does nothing, and position and v are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
}
