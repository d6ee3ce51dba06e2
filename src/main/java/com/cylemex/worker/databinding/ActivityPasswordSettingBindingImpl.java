/*
 * Connects a password-setting screen's layout to a PasswordSettingViewModel and a Presenter in
 * both directions. Six ObservableFields on the view model feed the title, the two password boxes,
 * the agreement checkbox's checked state and visibility, and the submit button's enabled state.
 * Three inverse listeners copy user edits in the boxes and the checkbox back into those fields.
 * Each change (a new variable, an observable notification or invalidateAll) ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views whose bits are set, while button clicks are passed to whatever
 * Presenter is set when the click happens.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * The class is also the listener behind mCallback36, so button clicks come back to
 * _internalCallbackOnClick with the callback's source id.
 */
public class ActivityPasswordSettingBindingImpl extends ActivityPasswordSettingBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions. They take slots 7 to 10, after the
        // seven tagged views in slots 0 to 6, so mapBindings fills all eleven slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_first_pwd, 7);
        sViewsWithIds.put(R.id.view_first_pwd, 8);
        sViewsWithIds.put(R.id.tv_two_pwd, 9);
        sViewsWithIds.put(R.id.view_two_pwd, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Fires when the checkbox's checked state changes; it is attached only during a full rebind in
     * executeBindings. It copies the state into the view model and does nothing when the view
     * model or its field is null.
     */
    private androidx.databinding.InverseBindingListener cbAgreementandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCbAgreementIsSelect.get()
            //         is viewModel.mCbAgreementIsSelect.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = cbAgreement.isChecked();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mCbAgreementIsSelect
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
            // viewModel
            com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel viewModel = mViewModel;
            // viewModel.mCbAgreementIsSelect != null
            boolean viewModelMCbAgreementIsSelectJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();

                viewModelMCbAgreementIsSelectJavaLangObjectNull = (viewModelMCbAgreementIsSelect) != (null);
                if (viewModelMCbAgreementIsSelectJavaLangObjectNull) {




                    // Setting the field triggers onFieldChange, which sets bit 0x8 and requests a
                    // rebind; CompoundButtonBindingAdapter.setChecked then finds the box already
                    // in that state and leaves it, so the round trip stops there.
                    viewModelMCbAgreementIsSelect.set((((java.lang.Boolean) (callbackArg_0))) ? (true) : (false));
                }
            }
        }
    };
    /**
     * Fires on each text change in the first password box and writes the current text into the
     * view model's field, unless the view model or the field is null.
     */
    private androidx.databinding.InverseBindingListener etFirstPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtFirstPwdField.get()
            //         is viewModel.mEtFirstPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstPwd);
            // localize variables for thread safety
            // viewModel.mEtFirstPwdField != null
            boolean viewModelMEtFirstPwdFieldJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEtFirstPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtFirstPwdField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEtFirstPwdField = viewModel.getMEtFirstPwdField();

                viewModelMEtFirstPwdFieldJavaLangObjectNull = (viewModelMEtFirstPwdField) != (null);
                if (viewModelMEtFirstPwdFieldJavaLangObjectNull) {




                    // The write-back sets bit 0x1 through onFieldChange;
                    // TextViewBindingAdapter.setText then sees unchanged text and leaves the box
                    // alone, so echoing the user's own edit does not reset it.
                    viewModelMEtFirstPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as for the first box, but for the second password box and mEtTwoPwdField,
     * which leads to bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etTwoPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtTwoPwdField.get()
            //         is viewModel.mEtTwoPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTwoPwd);
            // localize variables for thread safety
            // viewModel.mEtTwoPwdField != null
            boolean viewModelMEtTwoPwdFieldJavaLangObjectNull = false;
            // viewModel.mEtTwoPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtTwoPwdField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEtTwoPwdField = viewModel.getMEtTwoPwdField();

                viewModelMEtTwoPwdFieldJavaLangObjectNull = (viewModelMEtTwoPwdField) != (null);
                if (viewModelMEtTwoPwdFieldJavaLangObjectNull) {




                    viewModelMEtTwoPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;
    public ActivityPasswordSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven is the total number of view slots: seven tagged views plus the four listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of local observable slots, ids 0 to 5, which onFieldChange dispatches.
        // Slot 0 is the root ConstraintLayout, 1 the title, 2 and 3 the password boxes, 4 the
        // checkbox, 5 the agreement text and 6 the button.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            );
        // The tags used to find the bound views in the inflated tree are cleared once each view is
        // held in a field.
        this.btnPwdSettingSuccee.setTag(null);
        this.cbAgreement.setTag(null);
        this.etFirstPwd.setTag(null);
        this.etTwoPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvPwdTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; the view model and presenter may still be null at this point,
        // and executeBindings handles that.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x100 bit is set, not every bit. Every mask in executeBindings includes
                // 0x100, so this still refreshes every view, and it also reattaches the click and
                // inverse listeners, which no other bit does.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from 0x1 up to 0x100, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24: presenter, 38: viewModel
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel) variable);
        }
        else {
            // Unknown variable ids return false so the caller can tell the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings, so a new presenter updates no view.
            // Clicks still reach it because _internalCallbackOnClick reads mPresenter at click
            // time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every field mask, so swapping the view model rereads all six fields
            // and moves each registration to the new model's fields. For example, 0x80 & 0x190 =
            // 0x80, so visibility is recomputed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slots 0 to 5 set bits 0x1, 0x2,
        // 0x4, 0x8, 0x10 and 0x20; 0x40 marks the presenter, 0x80 the view model and 0x100 a full
        // rebind. Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtFirstPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMTvTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMEtTwoPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMCbAgreementIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMCbSettingOrAgainIsShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtFirstPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtFirstPwdField, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that id marks the field dirty; any
        // other id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTvTitleField(androidx.databinding.ObservableField<java.lang.String> ViewModelMTvTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtTwoPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtTwoPwdField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCbAgreementIsSelect(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMCbAgreementIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCbSettingOrAgainIsShow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMCbSettingOrAgainIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read here but not used by any view update; only the click path uses it.
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        java.lang.String etFirstPwdField = null;
        com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel viewModel = mViewModel;
        // The defaults stand in when the view model, its field or the field's value is null, so
        // such a view ends up hidden, unchecked or disabled.
        java.lang.Boolean cbSettingOrAgainIsShowGet = false;
        boolean cbSettingOrAgainIsShowBindingAdaptersShowHideCbAgreement = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtFirstPwdField = null;
        boolean btnIsChangeBtnPwdSettingSucceeSetEnabledAndroidBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
        java.lang.String tvTitleField = null;
        java.lang.String twoPwdField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtTwoPwdField = null;
        java.lang.Boolean cbAgreementIsSelectGet = false;
        boolean cbAgreementIsSelectCbAgreementSetChecked = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbSettingOrAgainIsShow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTvTitleField = null;
        java.lang.Boolean btnIsChangeGet = false;

        // 0x1bf covers every bit except the presenter's 0x40. For example, if the dirty bits are
        // only 0x40, then 0x40 & 0x1bf = 0, so no field is read and no view is set.
        if ((dirtyFlags & 0x1bfL) != 0) {


                // Runs on a full rebind (0x100), a new view model (0x80) or a change of this field
                // (0x10).
                if ((dirtyFlags & 0x190L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCbSettingOrAgainIsShow
                            viewModelMCbSettingOrAgainIsShow = viewModel.getMCbSettingOrAgainIsShow();
                        }
                        // Passing null when there is no view model drops the listener on the old
                        // field, so a detached model stops triggering rebinds.
                        updateRegistration(4, viewModelMCbSettingOrAgainIsShow);


                        // If either the field or its value is null, safeUnbox turns the result
                        // into false.
                        if (viewModelMCbSettingOrAgainIsShow != null) {
                            // read viewModel.mCbSettingOrAgainIsShow.get()
                            cbSettingOrAgainIsShowGet = viewModelMCbSettingOrAgainIsShow.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.mCbSettingOrAgainIsShow.get())
                        cbSettingOrAgainIsShowBindingAdaptersShowHideCbAgreement = androidx.databinding.ViewDataBinding.safeUnbox(cbSettingOrAgainIsShowGet);
                }
                // This mask covers a full rebind, a new view model, or bit 0x1 from the first
                // password field.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtFirstPwdField
                            viewModelMEtFirstPwdField = viewModel.getMEtFirstPwdField();
                        }
                        updateRegistration(0, viewModelMEtFirstPwdField);


                        if (viewModelMEtFirstPwdField != null) {
                            // read viewModel.mEtFirstPwdField.get()
                            etFirstPwdField = viewModelMEtFirstPwdField.get();
                        }
                }
                // For example, a set on mBtnIsChange alone gives dirty bits 0x20, and 0x20 & 0x1a0
                // is nonzero, so only this read and the button update run.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mBtnIsChange
                        viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                    }
                    updateRegistration(5, viewModelMBtnIsChange);


                    if (viewModelMBtnIsChange != null) {
                        // read viewModel.mBtnIsChange.get()
                        btnIsChangeGet = viewModelMBtnIsChange.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.mBtnIsChange.get())
                    btnIsChangeBtnPwdSettingSucceeSetEnabledAndroidBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(btnIsChangeGet);
                }
                // This mask covers a full rebind, a new view model, or bit 0x8 from the agreement
                // field.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCbAgreementIsSelect
                            viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();
                        }
                        updateRegistration(3, viewModelMCbAgreementIsSelect);


                        if (viewModelMCbAgreementIsSelect != null) {
                            // read viewModel.mCbAgreementIsSelect.get()
                            cbAgreementIsSelectGet = viewModelMCbAgreementIsSelect.get();
                        }


                        // read ViewDataBinding.safeUnbox(viewModel.mCbAgreementIsSelect.get())
                        cbAgreementIsSelectCbAgreementSetChecked = androidx.databinding.ViewDataBinding.safeUnbox(cbAgreementIsSelectGet);
                }
                // This mask covers a full rebind, a new view model, or bit 0x2 from the title
                // field.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mTvTitleField
                            viewModelMTvTitleField = viewModel.getMTvTitleField();
                        }
                        updateRegistration(1, viewModelMTvTitleField);


                        if (viewModelMTvTitleField != null) {
                            // read viewModel.mTvTitleField.get()
                            tvTitleField = viewModelMTvTitleField.get();
                        }
                }
                // This mask covers a full rebind, a new view model, or bit 0x4 from the second
                // password field.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtTwoPwdField
                            viewModelMEtTwoPwdField = viewModel.getMEtTwoPwdField();
                        }
                        updateRegistration(2, viewModelMEtTwoPwdField);


                        if (viewModelMEtTwoPwdField != null) {
                            // read viewModel.mEtTwoPwdField.get()
                            twoPwdField = viewModelMEtTwoPwdField.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1a0L) != 0) {
            // A null field or null value leaves the flag false, so the button is disabled.
            this.btnPwdSettingSuccee.setEnabled(btnIsChangeBtnPwdSettingSucceeSetEnabledAndroidBooleanFalse);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // These listeners are attached only when 0x100 is set, which happens at construction
            // and on invalidateAll.
            this.btnPwdSettingSuccee.setOnClickListener(mCallback36);
            // The null slot means no other checked-change listener is added; only the inverse
            // listener reports changes.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTwoPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTwoPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // setChecked changes the box only when its current state differs, which ends the
            // write-back loop from the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAgreement, cbAgreementIsSelectCbAgreementSetChecked);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // One flag drives the visibility of both the checkbox and the agreement text, so the
            // two always change together.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.cbAgreement, cbSettingOrAgainIsShowBindingAdaptersShowHideCbAgreement);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvAgreement, cbSettingOrAgainIsShowBindingAdaptersShowHideCbAgreement);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The adapter skips the call when the box already holds this text, so the user's own
            // typing is not overwritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstPwd, etFirstPwdField);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTwoPwd, twoPwdField);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPwdTitle, tvTitleField);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;



        // sourceId is not checked because mCallback36 is the only callback. A null presenter means
        // the click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {








            // The clicked view is passed through, so the presenter can tell which view was
            // clicked.
            presenter.onClick(callbackArg_0);
        }
    }
}
