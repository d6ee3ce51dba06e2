/*
 * Binds the login layout to a LoginViewModel and a Presenter. The phone and password EditTexts are
 * kept in step both ways with the view model's mEtPhoneField and mEtPwdField, the login button's
 * enabled state follows mBtnIsChange, and clicks on the login button and the forget-password text
 * go to the presenter. Changes are recorded as bits in mDirtyFlags: 0x1, 0x2 and 0x4 for the three
 * observable fields, 0x8 for the presenter, 0x10 for the view model and 0x20 for a full
 * invalidation. Setters and field callbacks set bits and request a rebind; executeBindings
 * consumes them and updates only affected views.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 5 to 11 in the array
        // filled by mapBindings; slots 0 to 4 hold the root, etLoginId, etLoginPwd, btLogin and
        // tvForgetPwd, as the private constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.cardview, 6);
        sViewsWithIds.put(R.id.tv_login_title, 7);
        sViewsWithIds.put(R.id.tvSign, 8);
        sViewsWithIds.put(R.id.tvAccountTips, 9);
        sViewsWithIds.put(R.id.tvPasswordTips, 10);
        sViewsWithIds.put(R.id.ivLogo, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private InverseBindingListener etLoginIdandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etLoginId's text changes and copies the text into the view model's phone
        // field; when the view model or that field is null the edit is dropped and the view model
        // is left untouched.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPhoneField.get()
            //         is viewModel.mEtPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginId);
            // localize variables for thread safety
            // viewModel
            com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.mEtPhoneField
                androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = viewModel.getMEtPhoneField();
                // viewModel.mEtPhoneField != null
                boolean viewModelMEtPhoneFieldJavaLangObjectNull = false;
                viewModelMEtPhoneFieldJavaLangObjectNull = (viewModelMEtPhoneField != null);
                if (viewModelMEtPhoneFieldJavaLangObjectNull) {




                    // A change here notifies the field's observers, including this binding's
                    // registration 2, which marks bit 0x4 and schedules a rebind that writes the
                    // text back into etLoginId.
                    viewModelMEtPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener etLoginPwdandroidTextAttrChanged = new InverseBindingListener() {
        // Same flow for etLoginPwd and the password field; one boolean is reused for both the
        // view-model and the field null checks, each assignment overwriting the last.
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPwdField.get()
            //         is viewModel.mEtPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPwd);
            // localize variables for thread safety
            // viewModel.mEtPwdField != null
            boolean viewModelMEtPwdFieldJavaLangObjectNull = false;
            // viewModel.mEtPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
            // viewModel
            com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelMEtPwdFieldJavaLangObjectNull = (viewModel != null);
            if (viewModelMEtPwdFieldJavaLangObjectNull) {




                viewModelMEtPwdField = viewModel.getMEtPwdField();

                viewModelMEtPwdFieldJavaLangObjectNull = (viewModelMEtPwdField != null);
                if (viewModelMEtPwdFieldJavaLangObjectNull) {




                    viewModelMEtPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces the mask with 0x20.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listeners carrying source id 1 (set on btLogin) and id 2 (set on tvForgetPwd); both
     * report back to _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback33;
    @NonNull
    private final android.view.View.OnClickListener mCallback34;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, placing tagged views and
        // the ids listed in sViewsWithIds at their indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching
        // registration ids 0 to 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.btLogin.setTag(null);
        this.etLoginId.setTag(null);
        this.etLoginPwd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to attach the click listeners and text watchers, which
        // happens only when bit 0x20 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x20 alone suffices because every mask tested in
                // executeBindings includes it, so each branch runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 25 and 40 belong to this layout; the setters pass the same ids to
        // notifyPropertyChanged, and any other id returns false without touching state.
        if (25 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (40 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks tested by executeBindings, so a new presenter
            // changes no view; _internalCallbackOnClick reads mPresenter at click time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new view model makes
            // executeBindings re-read all three fields and move their registrations to the new
            // objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration; a true result tells the base
        // class to schedule a rebind, while unknown indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMEtPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPwdField, int fieldId) {
        // Field id 0 is the whole-object change an ObservableField reports from set; other ids are
        // ignored and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the same lock means a change that lands while
            // views are being updated sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMBtnIsChangeGetUnboxed = false;
        java.lang.String viewModelMEtPhoneFieldGet = null;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
        java.lang.String viewModelMEtPwdFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        java.lang.Boolean viewModelMBtnIsChangeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;

        // 0x31 combines full invalidation, a new view model and a password-field change. Example:
        // after setViewModel on a clean binding dirtyFlags is 0x10, and 0x10 & 0x31 = 0x10, so the
        // password is re-read.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mEtPwdField
                    viewModelMEtPwdField = viewModel.getMEtPwdField();
                }
                // Moves observer slot 0 to the current field; with a null view model the field
                // stays null, the slot is unregistered and etLoginPwd later receives null text.
                updateRegistration(0, viewModelMEtPwdField);

                if (viewModelMEtPwdField != null) {
                    // read viewModel.mEtPwdField.get()
                    viewModelMEtPwdFieldGet = viewModelMEtPwdField.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBtnIsChange
                    viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                }
                updateRegistration(1, viewModelMBtnIsChange);


                if (viewModelMBtnIsChange != null) {
                    // read viewModel.mBtnIsChange.get()
                    viewModelMBtnIsChangeGet = viewModelMBtnIsChange.get();
                }


                // read viewModel.mBtnIsChange.get()
                viewModelMBtnIsChangeGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBtnIsChangeGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mEtPhoneField
                    viewModelMEtPhoneField = viewModel.getMEtPhoneField();
                }
                updateRegistration(2, viewModelMEtPhoneField);

                if (viewModelMEtPhoneField != null) {
                    // read viewModel.mEtPhoneField.get()
                    viewModelMEtPhoneFieldGet = viewModelMEtPhoneField.get();
                }
        }
        // Reuses mask 0x32, so the button's state is only written in a pass that also computed it.
        if ((dirtyFlags & 0x32L) != 0) {

            this.btLogin.setEnabled(viewModelMBtnIsChangeGetUnboxed);
        }
        // Listeners and text watchers are attached only on full invalidation, since none of them
        // depends on a bound variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btLogin.setOnClickListener(mCallback33);
            // Only the inverse listener is supplied; the before, on and after text callbacks stay
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPwdandroidTextAttrChanged);
            this.tvForgetPwd.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Runs on the same 0x34 mask as the phone read, so text written by the phone watcher
            // comes back here; TextViewBindingAdapter.setText skips the write when the content is
            // unchanged, so the round trip does not re-fire the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginId, viewModelMEtPhoneFieldGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPwd, viewModelMEtPwdFieldGet);
        }
    }

    /**
     * sourceId is the id given to each OnClickListener; both ids forward the clicked view
     * unchanged, so the presenter tells the login button and the forget-password text apart by the
     * view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the login button (1) and the forget-password text (2) forward clicks
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once into a local; while it is null, clicks are ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClick(callbackArg_0);
        }
    }
}
