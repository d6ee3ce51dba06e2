/*
 * Connects the password-login layout to a LoginViewModel and a Presenter through one bitmask of
 * dirty flags. The setters and the field-change callbacks set bits in it, and executeBindings
 * copies and clears the mask. It then reads only the values whose bits are set and pushes them
 * into the login button, the checkbox and the two edit texts. Three InverseBindingListeners carry
 * the checkbox state and the edited text back into the matching ObservableField. Clicks on the
 * forgot-password text and the login button go through _internalCallbackOnClick to the presenter,
 * and the constructor ends with invalidateAll so the first pass binds everything.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class FragmentPasswordLoginBindingImpl extends FragmentPasswordLoginBinding implements
        com.cylemex.worker.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to slots 6 to 9 of the bindings
        // array; slots 0 to 5 are filled from tagged views, which gives the 10 slots requested in
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClearPhone, 6);
        sViewsWithIds.put(R.id.ivClearPwd, 7);
        sViewsWithIds.put(R.id.llAgreement, 8);
        sViewsWithIds.put(R.id.tvPrivacyAgreement, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;

    public FragmentPasswordLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding watches, local ids 0 to 3 in
        // onFieldChange; the casts must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to find these views.
        this.btLogin.setTag(null);
        this.cbPrivacyAgreement.setTag(null);
        this.etLoginId.setTag(null);
        this.etLoginPwd.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForgetPwd.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x40 so the first executeBindings runs every block, including one-time
        // listener setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x40 is inside every mask tested in executeBindings,
                // so this alone forces a full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is owed; there are no included bindings to ask as well.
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
        // Ids 24 and 38 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the variable is not part of this layout, and a value
        // of the wrong type fails on the cast.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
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
        // Bit 0x10 is tested by no block in executeBindings, because the presenter is read fresh
        // from mPresenter on each click.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x20 is in all four read masks, so a new view model re-reads and re-registers every
        // one of its fields.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument given to updateRegistration in executeBindings, so 0
        // to 3 map to password, button-enabled, phone and agreement fields; unknown ids return
        // false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMEtPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMCbAgreementIsSelect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPwdField, int fieldId) {
        // An ObservableField reports a change of its whole value as fieldId 0; returning true
        // tells the base class to schedule a rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChangeGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMCbAgreementIsSelectGet = false;
        java.lang.String viewModelMEtPhoneFieldGet = null;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
        com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String viewModelMEtPwdFieldGet = null;

        // 0x6f is the union of the four read masks below; a presenter-only change (0x10) skips all
        // reads.
        if ((dirtyFlags & 0x6fL) != 0) {


                // 0x61 is password field, view model or full invalidation; for example,
                // setViewModel sets 0x20, 0x20 & 0x61 is non-zero, and the password is re-read.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtPwdField
                            viewModelMEtPwdField = viewModel.getMEtPwdField();
                        }
                        // Registration follows whatever field object the current view model
                        // returns, so replacing the view model moves the listener to the new
                        // field.
                        updateRegistration(0, viewModelMEtPwdField);

                        if (viewModelMEtPwdField != null) {
                            // read viewModel.mEtPwdField.get()
                            viewModelMEtPwdFieldGet = viewModelMEtPwdField.get();
                        }
                }
                // The enabled state is read through safeUnbox, which turns a null Boolean or a
                // missing field into false, so the button ends up disabled.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mBtnIsChange
                            viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                        }
                        updateRegistration(1, viewModelMBtnIsChange);

                        // read safeUnbox(viewModel.mBtnIsChange.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChangeGet = ViewDataBinding.safeUnbox(viewModelMBtnIsChange != null ? viewModelMBtnIsChange.get() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {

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
                // The agreement value is unboxed the same way, so a missing value leaves the
                // checkbox unchecked.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mCbAgreementIsSelect
                            viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();
                        }
                        updateRegistration(3, viewModelMCbAgreementIsSelect);

                        // read safeUnbox(viewModel.mCbAgreementIsSelect.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMCbAgreementIsSelectGet = ViewDataBinding.safeUnbox(viewModelMCbAgreementIsSelect != null ? viewModelMCbAgreementIsSelect.get() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            this.btLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChangeGet);
        }
        // Bit 0x40 comes only from invalidateAll or the all-ones starting value, so click
        // listeners and text watchers are attached once, not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btLogin.setOnClickListener(mCallback16);
            // Hooks the inverse listener to the checkbox so user toggles are written back to the
            // view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbPrivacyAgreement, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbPrivacyAgreementandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPwdandroidTextAttrChanged);
            this.tvForgetPwd.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // This adapter only calls setChecked when the state differs, which stops the
            // write-back from the inverse listener from looping.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPrivacyAgreement, androidxDatabindingViewDataBindingSafeUnboxViewModelMCbAgreementIsSelectGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter skips unchanged text, so echoing the user's own typing back does not
            // reset the cursor or fire the watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginId, viewModelMEtPhoneFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPwd, viewModelMEtPwdFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;



        // Both ids reach the same presenter.onClick with the clicked view, which is how the
        // presenter tells the two apart; with no presenter set the click is dropped.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(callbackArg_0)

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.onClick(callbackArg_0)

                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    //Inverse Binding Event Handlers
    private InverseBindingListener cbPrivacyAgreementandroidCheckedAttrChanged = new InverseBindingListener() {
        // Writes the checkbox state into mCbAgreementIsSelect; that raises bit 0x8 and a rebind in
        // which setChecked finds nothing to change.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCbAgreementIsSelect.get()
            //         is viewModel.mCbAgreementIsSelect.set((boolean) callbackArg_0)
            boolean callbackArg_0 = cbPrivacyAgreement.isChecked();
            // localize variables for thread safety
            // viewModel.mCbAgreementIsSelect != null
            boolean viewModelMCbAgreementIsSelectJavaLangObjectNull = false;
            // viewModel.mCbAgreementIsSelect
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCbAgreementIsSelect = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;



            // With no view model or no field the user's toggle is not stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMCbAgreementIsSelect = viewModel.getMCbAgreementIsSelect();

                viewModelMCbAgreementIsSelectJavaLangObjectNull = (viewModelMCbAgreementIsSelect) != (null);
                if (viewModelMCbAgreementIsSelectJavaLangObjectNull) {




                    viewModelMCbAgreementIsSelect.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the login-id text into mEtPhoneField on each text change, raising bit 0x4 for the
     * next pass.
     */
    private InverseBindingListener etLoginIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPhoneField.get()
            //         is viewModel.mEtPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginId);
            // localize variables for thread safety
            // viewModel.mEtPhoneField != null
            boolean viewModelMEtPhoneFieldJavaLangObjectNull = false;
            // viewModel.mEtPhoneField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEtPhoneField = viewModel.getMEtPhoneField();

                viewModelMEtPhoneFieldJavaLangObjectNull = (viewModelMEtPhoneField) != (null);
                if (viewModelMEtPhoneFieldJavaLangObjectNull) {




                    viewModelMEtPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the password text into mEtPwdField on each text change; a null view model or field
     * drops the input.
     */
    private InverseBindingListener etLoginPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPwdField.get()
            //         is viewModel.mEtPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etLoginPwd);
            // localize variables for thread safety
            // viewModel.mEtPwdField != null
            boolean viewModelMEtPwdFieldJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEtPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
            // viewModel
            com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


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
    /* flag mapping
        flag 0 (0x1L): viewModel.mEtPwdField
        flag 1 (0x2L): viewModel.mBtnIsChange
        flag 2 (0x4L): viewModel.mEtPhoneField
        flag 3 (0x8L): viewModel.mCbAgreementIsSelect
        flag 4 (0x10L): presenter
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
