/*
 * Binds a login form to a view model and a presenter. Two text fields and the agreement checkbox
 * stay in two-way sync with observable fields. The login button's enabled state follows an
 * observable Boolean, and clicks on the login button and on tvResetCode go to the presenter.
 * Setters and field-change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits under the lock and updates just the views
 * whose bits are set. The inverse listeners carry user edits back into the view model's fields.
 */
package com.cylemex.worker.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.cylemex.worker.R;

/**
 * Besides holding the views, this class is the click target for both callback wrappers, which call
 * back into _internalCallbackOnClick with their source id.
 */
public class FragmentAutoCodeLoginBindingImpl extends FragmentAutoCodeLoginBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have IDs but no bound expressions to slots 6 to 9 of the bindings array; the
     * bound views fill slots 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClear, 6);
        sViewsWithIds.put(R.id.llTips, 7);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 8);
        sViewsWithIds.put(R.id.tvTips, 9);
    }
    /**
     * The root FrameLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Created with source id 2 and attached to btnLogin; mCallback10 has id 1 and is attached to
     * tvResetCode.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback10;

    public FragmentAutoCodeLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each of views 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAutoCodeLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, matching ids 0 to 3 used by
        // updateRegistration and onFieldChange; each array slot is cast to the view type the base
        // constructor expects.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings finds the bound views by their tags; once they are stored in fields, the
        // tags are cleared.
        this.btnLogin.setTag(null);
        this.cbPrivacyAgreement.setTag(null);
        this.etResetCode.setTag(null);
        this.etResetId.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResetCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        // Runs last, so that the first binding pass installs the click and inverse listeners into
        // views that are already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 6 (0x40) is set, yet every mask in executeBindings (0x61, 0x62, 0x64,
                // 0x68 and 0x40) contains it, so this one bit re-reads every field and installs
                // every listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 24 and 38 are the same ids these setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        // Flag 4 (0x10) is in none of the masks in executeBindings (0x10 & 0x6f is 0), so the
        // rebind changes no view; the new presenter is read when the next click arrives.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel ViewModel) {
        // Flag 5 (0x20) is in all four field masks, so the next pass re-reads and re-registers
        // every field from the new view model; it is not in 0x40, so the listeners are not
        // installed again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true reports that a
        // dirty bit was set, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMEtPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMEtCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMCbAgreementIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        // Only fieldId 0 counts as a change of the field's value; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtPhoneField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPhoneField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtCodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtCodeField, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // then sets new bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMBtnIsChangeGet = false;
        com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel viewModel = mViewModel;
        boolean cbAgreementIsSelectGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtCodeField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        java.lang.String viewModelMEtPhoneFieldGet = null;
        java.lang.String viewModelMEtCodeFieldGet = null;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;

        // 0x6f covers flags 0, 1, 2, 3, 5 and 6, so a change to the presenter alone skips all
        // reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the button field (0x1), a new view model (0x20) or a full invalidation
            // (0x40); after setViewModel, 0x20 & 0x61 is not 0, so the field is read again.
            if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mBtnIsChange
                            viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                        }
                        // Moves the observer in slot 0 to the current field, or to none, so a
                        // field from a replaced view model no longer reaches onFieldChange.
                        updateRegistration(0, viewModelMBtnIsChange);


                        // read viewModel.mBtnIsChange.get()
                        viewModelMBtnIsChangeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBtnIsChange != null ? viewModelMBtnIsChange.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtPhoneField
                            viewModelMEtPhoneField = viewModel.getMEtPhoneField();
                        }
                        updateRegistration(1, viewModelMEtPhoneField);


                        // The text stays null when the view model or its field is missing, and
                        // that null is what setText receives.
                        if (viewModelMEtPhoneField != null) {
                            // read viewModel.mEtPhoneField.get()
                            viewModelMEtPhoneFieldGet = viewModelMEtPhoneField.get();
                        }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtCodeField
                            viewModelMEtCodeField = viewModel.getMEtCodeField();
                        }
                        updateRegistration(2, viewModelMEtCodeField);


                        if (viewModelMEtCodeField != null) {
                            // read viewModel.mEtCodeField.get()
                            viewModelMEtCodeFieldGet = viewModelMEtCodeField.get();
                        }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCbAgreementIsSelect
                            viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();
                        }
                        updateRegistration(3, viewModelMCbAgreementIsSelect);


                        // read viewModel.mCbAgreementIsSelect.get()
                        cbAgreementIsSelectGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMCbAgreementIsSelect != null ? viewModelMCbAgreementIsSelect.get() : null);
            }
        }
        // Views are written only after every value is read, each guarded by the same mask that
        // controlled its read.
        if ((dirtyFlags & 0x61L) != 0) {

            this.btnLogin.setEnabled(viewModelMBtnIsChangeGet);
        }
        // Only invalidateAll sets 0x40, so the listeners are installed on the first pass and after
        // later full invalidations, not on other changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnLogin.setOnClickListener(mCallback11);
            // The plain checked-change listener is null; only the inverse listener is attached,
            // and it writes the checkbox state back.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPrivacyAgreement, (CompoundButton.OnCheckedChangeListener)null, cbPrivacyAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etResetCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etResetCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etResetId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etResetIdandroidTextAttrChanged);
            this.tvResetCode.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The adapter skips setChecked when the state already matches, so the value that the
            // inverse listener just wrote does not set it again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPrivacyAgreement, cbAgreementIsSelectGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter leaves the view alone when the text already matches, which stops an edit
            // written back by the inverse listener from resetting the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetCode, viewModelMEtCodeFieldGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetId, viewModelMEtPhoneFieldGet);
        }
    }
    /**
     * Copies the checkbox state into mCbAgreementIsSelect. The write marks slot 3 dirty, and the
     * next pass sets the same state back, which the adapter then skips. Nothing happens while the
     * view model or its field is null.
     */
    private InverseBindingListener cbPrivacyAgreementandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCbAgreementIsSelect.get()
            //         is viewModel.mCbAgreementIsSelect.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbPrivacyAgreement.isChecked();
            // viewModel
            com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelCbAgreementIsSelectJavaLangObjectNull = false;
            // viewModel.mCbAgreementIsSelect
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCbAgreementIsSelect = null;



            viewModelCbAgreementIsSelectJavaLangObjectNull = (viewModel) != (null);
            if (viewModelCbAgreementIsSelectJavaLangObjectNull) {


                viewModelCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();

                if (viewModelCbAgreementIsSelect != null) {
                    viewModelCbAgreementIsSelect.set(((boolean) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the text of etResetCode into mEtCodeField; the edit is dropped if the view model or
     * its field is null.
     */
    private InverseBindingListener etResetCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtCodeField.get()
            //         is viewModel.mEtCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etResetCode);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel viewModel = mViewModel;
            // viewModel.mEtCodeField != null
            boolean viewModelEtCodeFieldJavaLangObjectNull = false;
            // viewModel.mEtCodeField
            androidx.databinding.ObservableField<java.lang.String> viewModelEtCodeField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtCodeField = viewModel.getMEtCodeField();

                viewModelEtCodeFieldJavaLangObjectNull = (viewModelEtCodeField) != (null);
                if (viewModelEtCodeFieldJavaLangObjectNull) {




                    viewModelEtCodeField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies the text of etResetId into the view model's mEtPhoneField, with the same null guards
     * as the code field.
     */
    private InverseBindingListener etResetIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPhoneField.get()
            //         is viewModel.mEtPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etResetId);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel viewModel = mViewModel;
            // viewModel.mEtPhoneField != null
            boolean viewModelEtPhoneFieldJavaLangObjectNull = false;
            // viewModel.mEtPhoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelEtPhoneField = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEtPhoneField = viewModel.getMEtPhoneField();

                viewModelEtPhoneFieldJavaLangObjectNull = (viewModelEtPhoneField) != (null);
                if (viewModelEtPhoneFieldJavaLangObjectNull) {




                    viewModelEtPhoneField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The presenter is read at click time, so a click is ignored while it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Source 1 is tvResetCode and source 2 is btnLogin; both call the same onClick with the
        // clicked view, so the presenter tells them apart by that view.
        switch(sourceId) {
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBtnIsChange
        flag 1 (0x2L): viewModel.mEtPhoneField
        flag 2 (0x4L): viewModel.mEtCodeField
        flag 3 (0x8L): viewModel.mCbAgreementIsSelect
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
