/*
 * Binds the registration screen's layout to a RegisterViewModel and a Presenter, in both
 * directions. Text typed into the code, phone and password fields, and the agreement checkbox
 * state, are written into the view model's observable fields by inverse listeners. Changes to
 * those fields, and to the button-enabled flag, set bits in mDirtyFlags. executeBindings then
 * reads only the dirty fields and pushes them back to the views. Clicks on the code text and on
 * the next button are sent to the presenter by source id. All dirty-flag reads and writes happen
 * while synchronized on the instance.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7–12 of the bindings array. These views have ids but no bound
        // expressions, so mapBindings finds them by id, while slots 0–6 are found through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_register_title, 8);
        sViewsWithIds.put(R.id.view_line_id, 9);
        sViewsWithIds.put(R.id.view_line_code, 10);
        sViewsWithIds.put(R.id.view_line_pwd, 11);
        sViewsWithIds.put(R.id.tv_register_agreement, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click callback for tvCode with source id 1; mCallback24 below is for btRegisterNext with
     * source id 2.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback24;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cbRegisterAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox is toggled and copies its state into the agreement field. If the
        // view model or its field is null, the toggle is dropped. Writing the field fires
        // onFieldChange slot 1 (bit 0x2), which schedules a rebind that pushes the same value back
        // to the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCbAgreementIsSelect.get()
            //         is viewModel.mCbAgreementIsSelect.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbRegisterAgreement.isChecked();
            // localize variables for thread safety
            // viewModel.mCbAgreementIsSelect != null
            boolean viewModelMCbAgreementIsSelectJavaLangObjectNull = false;
            // viewModel.mCbAgreementIsSelect
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
            // viewModel
            com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel = mViewModel;



            // The flag first means "view model present" and is then reused for "field present", so
            // both nulls lead to the same silent skip.
            viewModelMCbAgreementIsSelectJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMCbAgreementIsSelectJavaLangObjectNull) {




                viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();

                viewModelMCbAgreementIsSelectJavaLangObjectNull = (viewModelMCbAgreementIsSelect) != (null);
                if (viewModelMCbAgreementIsSelectJavaLangObjectNull) {




                    viewModelMCbAgreementIsSelect.set((callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etRegisterCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern as the checkbox listener, for the code EditText: its current text goes into
        // mEtCodeField, which fires slot 4 (bit 0x10).
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtCodeField.get()
            //         is viewModel.mEtCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterCode);
            // localize variables for thread safety
            // viewModel.mEtCodeField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtCodeField = null;
            // viewModel.mEtCodeField != null
            boolean viewModelMEtCodeFieldJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel = mViewModel;



            viewModelMEtCodeFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMEtCodeFieldJavaLangObjectNull) {




                viewModelMEtCodeField = viewModel.getMEtCodeField();

                viewModelMEtCodeFieldJavaLangObjectNull = (viewModelMEtCodeField) != (null);
                if (viewModelMEtCodeFieldJavaLangObjectNull) {




                    viewModelMEtCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etRegisterIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Phone EditText to mEtPhoneField; the write fires slot 3 (bit 0x8).
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPhoneField.get()
            //         is viewModel.mEtPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterId);
            // localize variables for thread safety
            // viewModel
            com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel = mViewModel;
            // viewModel.mEtPhoneField != null
            boolean viewModelMEtPhoneFieldJavaLangObjectNull = false;
            // viewModel.mEtPhoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;



            viewModelMEtPhoneFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMEtPhoneFieldJavaLangObjectNull) {




                viewModelMEtPhoneField = viewModel.getMEtPhoneField();

                viewModelMEtPhoneFieldJavaLangObjectNull = (viewModelMEtPhoneField) != (null);
                if (viewModelMEtPhoneFieldJavaLangObjectNull) {




                    viewModelMEtPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etRegisterPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Password EditText to mEtPwdField; the write fires slot 0 (bit 0x1).
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPwdField.get()
            //         is viewModel.mEtPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegisterPwd);
            // localize variables for thread safety
            // viewModel.mEtPwdField != null
            boolean viewModelMEtPwdFieldJavaLangObjectNull = false;
            // viewModel.mEtPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
            // viewModel
            com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel = mViewModel;



            viewModelMEtPwdFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelMEtPwdFieldJavaLangObjectNull) {




                viewModelMEtPwdField = viewModel.getMEtPwdField();

                viewModelMEtPwdFieldJavaLangObjectNull = (viewModelMEtPwdField) != (null);
                if (viewModelMEtPwdFieldJavaLangObjectNull) {




                    viewModelMEtPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 13-slot bindings array (indexes 0–12) from the tagged views plus the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0–4) that executeBindings registers through
        // updateRegistration. Each bindings index is cast to the view type the base class field
        // expects.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Clearing the binding tags keeps these views from being treated as unbound tagged views
        // again.
        this.btRegisterNext.setTag(null);
        this.cbRegisterAgreement.setTag(null);
        this.etRegisterCode.setTag(null);
        this.etRegisterId.setTag(null);
        this.etRegisterPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which also attaches every listener.
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 password, 0x2 agreement, 0x4 button-enabled flag, 0x8 phone, 0x10 code, 0x20
     * presenter, 0x40 view model, 0x80 full refresh. Assigning 0x80 rather than OR-ing is enough,
     * because every mask in executeBindings includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the presenter bit that updates no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the variable ids this layout declares; any other id returns false so the caller
        // knows the variable was not applied.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.RegisterViewModel) variable);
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
            // Bit 0x20 is left out of every view mask in executeBindings. The click handlers read
            // mPresenter when a click happens, so a new presenter takes effect without rebinding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.RegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so a new view model makes all five fields be
            // re-read and their observers re-registered against the new object.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case maps one observed
        // field to its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCbAgreementIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelMEtPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMEtCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPwdField, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCbAgreementIsSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMCbAgreementIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtCodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtCodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMCbAgreementIsSelectGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;
        boolean viewModelMBtnIsChangeGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtCodeField = null;
        java.lang.String viewModelMEtPwdFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
        com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel = mViewModel;
        java.lang.String viewModelMEtPhoneFieldGet = null;
        java.lang.String viewModelMEtCodeFieldGet = null;

        // 0xdf is every bit except the presenter bit 0x20, so a presenter-only change skips all
        // model reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mEtPwdField
                    viewModelMEtPwdField = viewModel.getMEtPwdField();
                }
                // Re-points observer slot 0 at the current password field. A null field, for
                // example with no view model, drops the old registration, and the view then gets
                // null text.
                updateRegistration(0, viewModelMEtPwdField);

                if (viewModelMEtPwdField != null) {
                    // read viewModel.mEtPwdField.get()
                    viewModelMEtPwdFieldGet = viewModelMEtPwdField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mCbAgreementIsSelect
                    viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();
                }
                updateRegistration(1, viewModelMCbAgreementIsSelect);

                // read viewModel.mCbAgreementIsSelect.get(), unboxed with false for null
                viewModelMCbAgreementIsSelectGet = ViewDataBinding.safeUnbox(viewModelMCbAgreementIsSelect != null ? viewModelMCbAgreementIsSelect.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mBtnIsChange
                    viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                }
                updateRegistration(2, viewModelMBtnIsChange);

                // read viewModel.mBtnIsChange.get(), unboxed with false for null
                viewModelMBtnIsChangeGet = ViewDataBinding.safeUnbox(viewModelMBtnIsChange != null ? viewModelMBtnIsChange.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mEtPhoneField
                    viewModelMEtPhoneField = viewModel.getMEtPhoneField();
                }
                updateRegistration(3, viewModelMEtPhoneField);

                if (viewModelMEtPhoneField != null) {
                    // read viewModel.mEtPhoneField.get()
                    viewModelMEtPhoneFieldGet = viewModelMEtPhoneField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mEtCodeField
                    viewModelMEtCodeField = viewModel.getMEtCodeField();
                }
                updateRegistration(4, viewModelMEtCodeField);

                if (viewModelMEtCodeField != null) {
                    // read viewModel.mEtCodeField.get()
                    viewModelMEtCodeFieldGet = viewModelMEtCodeField.get();
                }
            }
        }
        // Example: the view model sets mBtnIsChange to true. Slot 2 sets bit 0x4, so 0x4 & 0xc4 is
        // non-zero and the button is enabled. No other mask contains 0x4, so no other view is
        // touched.
        if ((dirtyFlags & 0xc4L) != 0) {
                this.btRegisterNext.setEnabled(viewModelMBtnIsChangeGet);
        }
        // Only a full refresh, such as the one from the constructor, attaches the click callbacks
        // and the inverse-binding watchers, so each is installed once per invalidateAll rather
        // than on every value change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.btRegisterNext.setOnClickListener(mCallback24);
            // No plain change listener is passed; only the inverse listener is hooked, so toggles
            // reach the model through cbRegisterAgreementandroidCheckedAttrChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbRegisterAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbRegisterAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisterPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisterPwdandroidTextAttrChanged);
            this.tvCode.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Pushing the model value back after the user's own toggle is harmless, because the
            // adapter skips the call when the checked state already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbRegisterAgreement, viewModelMCbAgreementIsSelectGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Example: typing in the code field writes mEtCodeField, which sets 0x10. That matches
            // 0xd0 here and 0xd0 above, so only etRegisterCode is refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterCode, viewModelMEtCodeFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterId, viewModelMEtPhoneFieldGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisterPwd, viewModelMEtPwdFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases forward the clicked view to the same presenter.onClick, so the presenter must
        // tell the code text and the next button apart by the view itself.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.cylemex.android.common.view.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // With no presenter set, the click is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.cylemex.android.common.view.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
