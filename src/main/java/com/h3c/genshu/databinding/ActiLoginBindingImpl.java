/*
 * Binding class for a login screen. It shows the view model's loginMethod string in tv3 and
 * forwards clicks on qqIcon, sinaIcon, wechatIcon, forgotPwdText and registerText to the view
 * model. Each click listener is a PositionClickListener built with this binding and a fixed
 * number, and onItemClick maps that number to one view model call. The listeners are created once
 * in the constructor but attached only when executeBindings sees the invalidate-all bit, so the
 * first pass after construction installs them.
 */
package com.h3c.genshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.h3c.genshu.BR;
import com.h3c.genshu.R;
import com.h3c.genshu.ui.listener.PositionClickListener;
import com.h3c.genshu.ui.login.LoginViewModel;
import com.h3c.genshu.widget.InputEditText;

/**
 * Binds loginMethod to tv3 and routes clicks on five views through one PositionClickListener
 * callback. The position given to each listener selects the branch in onItemClick.
 */
public class ActiLoginBindingImpl extends ActiLoginBinding implements PositionClickListener.ClickAction {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits of pending changes, consumed by executeBindings()
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatTextView registerText;
    @Nullable
    private final View.OnClickListener forgotPwdClickListener;
    @Nullable
    private final View.OnClickListener sinaClickListener;
    @Nullable
    private final View.OnClickListener registerClickListener;
    @Nullable
    private final View.OnClickListener wechatClickListener;
    @Nullable
    private final View.OnClickListener qqClickListener;

    static {
        sViewsWithIds.put(R.id.cl, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.iv6, 9);
        sViewsWithIds.put(R.id.fl, 10);
        sViewsWithIds.put(R.id.cl1, 11);
        sViewsWithIds.put(R.id.et1, 12);
        sViewsWithIds.put(R.id.iv4, 13);
        sViewsWithIds.put(R.id.d1, 14);
        sViewsWithIds.put(R.id.d2, 15);
        sViewsWithIds.put(R.id.et2, 16);
        sViewsWithIds.put(R.id.iv5, 17);
        sViewsWithIds.put(R.id.d3, 18);
        sViewsWithIds.put(R.id.d4, 19);
        sViewsWithIds.put(R.id.cl2, 20);
        sViewsWithIds.put(R.id.et3, 21);
        sViewsWithIds.put(R.id.iv7, 22);
        sViewsWithIds.put(R.id.d11, 23);
        sViewsWithIds.put(R.id.d12, 24);
        sViewsWithIds.put(R.id.et4, 25);
        sViewsWithIds.put(R.id.tv12, 26);
        sViewsWithIds.put(R.id.iv8, 27);
        sViewsWithIds.put(R.id.d13, 28);
        sViewsWithIds.put(R.id.d14, 29);
        sViewsWithIds.put(R.id.tv11, 30);
        sViewsWithIds.put(R.id.login, 31);
    }

    public ActiLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root at 0, six tagged views at 1 to 6 and 25 id-mapped views at 7 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActiLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: loginMethod, registered as slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[20]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (InputEditText) bindings[12]
            , (InputEditText) bindings[16]
            , (InputEditText) bindings[21]
            , (InputEditText) bindings[25]
            , (FrameLayout) bindings[10]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[27]
            , (AppCompatButton) bindings[31]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[1]
            );
        // Tags are cleared on every view that takes part in a binding, after mapBindings has used
        // them to place the views.
        this.sinaIcon.setTag(null);
        this.qqIcon.setTag(null);
        this.wechatIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // registerText lives in a field of this class, unlike the other four clickable views,
        // which are base-class fields.
        this.registerText = (AppCompatTextView) bindings[6];
        this.registerText.setTag(null);
        this.forgotPwdText.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        // listeners
        forgotPwdClickListener = new PositionClickListener(this, 4);
        // Positions: 1 qqIcon, 2 sinaIcon, 3 wechatIcon, 4 forgotPwdText, 5 registerText. Changing a number
        // here needs the matching case in onItemClick changed too.
        sinaClickListener = new PositionClickListener(this, 2);
        registerClickListener = new PositionClickListener(this, 5);
        wechatClickListener = new PositionClickListener(this, 3);
        qqClickListener = new PositionClickListener(this, 1);
        // invalidateAll runs after the listeners are built, so the first executeBindings has
        // non-null listeners to attach.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means the loginMethod value changed, 0x2 means a new view model,
                // and 0x4 means invalidate all.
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
                setViewModel((LoginViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside the 0x7 mask, so loginMethod is read again and tv3 is set again.
            // The listeners are not attached again, because 0x4 is not set.
            dirtyFlags |= 0x2L;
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
        LoginViewModel viewModel = this.viewModel;
        java.lang.String javaLangStringViewModelLoginMethodGet = null;
        ObservableField<java.lang.String> viewModelLoginMethod = null;

        // For example, when only loginMethod changes, dirtyFlags is 0x1. Since 0x1 & 0x7 is
        // nonzero the field is read again, while 0x1 & 0x4 is zero and the listeners stay as they
        // are.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginMethod
                    viewModelLoginMethod = viewModel.getLoginMethod();
                }
                // Registration happens even when the field is null, so the previous view model's
                // loginMethod stops triggering rebinds.
                updateRegistration(0, viewModelLoginMethod);


                if (viewModelLoginMethod != null) {
                    // read viewModel.loginMethod.get()
                    javaLangStringViewModelLoginMethodGet = viewModelLoginMethod.get();
                }
        }
        // The listeners hold no view model; onItemClick reads this.viewModel at click time. That
        // is why attaching them once, on full invalidation, is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sinaIcon.setOnClickListener(sinaClickListener);
            this.qqIcon.setOnClickListener(qqClickListener);
            this.wechatIcon.setOnClickListener(wechatClickListener);
            this.registerText.setOnClickListener(registerClickListener);
            this.forgotPwdText.setOnClickListener(forgotPwdClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits. A null view model sets tv3 to null.
            TextViewBindingAdapter.setText(this.tv3, javaLangStringViewModelLoginMethodGet);
        }
    }
    @Override
    public final void onItemClick(int i, View view) {
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        LoginViewModel viewModel = this.viewModel;



        // Positions outside 1 to 5 match no case and do nothing. Each case checks the current view
        // model for null, so a click before one is set, or after it is cleared, is ignored.
        switch(i) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onQqLogin();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSinaLogin();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWechatLogin();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Each view sends a fixed navigate argument: forgotPwdText sends 3 and registerText
                    // sends 1.
                    viewModel.go2RegOrPwdView(3);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.go2RegOrPwdView(1);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginMethod((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginMethod(ObservableField<java.lang.String> ViewModelLoginMethod, int fieldId) {
        // Only field id 0 marks loginMethod dirty. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 causes loginMethod to be read again on the next executeBindings. It
                    // does not attach the listeners again.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
