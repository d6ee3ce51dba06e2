/*
 * Keeps the password-retrieval screen and its PasswordRetrieveViewModel in step in both
 * directions. A change to any of the view model's four observable fields, or a new presenter or
 * view model, sets a bit in a dirty mask, and requestRebind later runs executeBindings. That
 * method reads the mask once, re-reads only the affected fields, re-registers observers on them,
 * and pushes text and enabled state into the views. Going the other way, text watchers on the
 * three EditTexts copy typed text back into the matching fields, and three click callbacks all
 * route to Presenter.onClick. The first full pass, started from the constructor, is what attaches
 * those watchers and listeners.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylemex.worker.R;

/**
 * Implements the click-callback Listener so each wrapped OnClickListener can call
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityPasswordRetrieveBindingImpl extends ActivityPasswordRetrieveBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that only need an id lookup, mapped to their slots 7 to 11 in the bindings array;
        // slots 0 to 6 hold the root and the views that take part in bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.tv_reset_title, 8);
        sViewsWithIds.put(R.id.ivClearPhone, 9);
        sViewsWithIds.put(R.id.ivClearPwd, 10);
        sViewsWithIds.put(R.id.tvPwdTips, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private InverseBindingListener etResetCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of etResetCode and reads the view model at call time, so text typed
        // before a view model is set is dropped, not queued.
        @Override
        public void onChange() {
            // Inverse of mViewModel.mEtCodeField.get()
            //         is mViewModel.mEtCodeField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etResetCode);
            // localize variables for thread safety
            // mViewModel.mEtCodeField != null
            boolean mViewModelMEtCodeFieldJavaLangObjectNull = false;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.mEtCodeField
            androidx.databinding.ObservableField<java.lang.String> mViewModelMEtCodeField = null;
            // mViewModel
            com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel mViewModel = ActivityPasswordRetrieveBindingImpl.this.mViewModel;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelMEtCodeField = mViewModel.getMEtCodeField();

                mViewModelMEtCodeFieldJavaLangObjectNull = (mViewModelMEtCodeField) != (null);
                if (mViewModelMEtCodeFieldJavaLangObjectNull) {




                    // Setting the field notifies its observer, which arrives at onFieldChange slot
                    // 3 and ORs in 0x8, scheduling a rebind that writes the same text back.
                    mViewModelMEtCodeField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path from etResetId into mEtPhoneField, which is observer slot 2 and dirty bit
     * 0x4.
     */
    private InverseBindingListener etResetIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.mEtPhoneField.get()
            //         is mViewModel.mEtPhoneField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etResetId);
            // localize variables for thread safety
            // mViewModel.mEtPhoneField
            androidx.databinding.ObservableField<java.lang.String> mViewModelMEtPhoneField = null;
            // mViewModel.mEtPhoneField != null
            boolean mViewModelMEtPhoneFieldJavaLangObjectNull = false;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel mViewModel = ActivityPasswordRetrieveBindingImpl.this.mViewModel;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelMEtPhoneField = mViewModel.getMEtPhoneField();

                mViewModelMEtPhoneFieldJavaLangObjectNull = (mViewModelMEtPhoneField) != (null);
                if (mViewModelMEtPhoneFieldJavaLangObjectNull) {




                    mViewModelMEtPhoneField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same inverse path from etResetPwd into mEtPwdField, which is observer slot 0 and dirty bit
     * 0x1.
     */
    private InverseBindingListener etResetPwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.mEtPwdField.get()
            //         is mViewModel.mEtPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etResetPwd);
            // localize variables for thread safety
            // mViewModel.mEtPwdField != null
            boolean mViewModelMEtPwdFieldJavaLangObjectNull = false;
            // mViewModel
            com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel mViewModel = ActivityPasswordRetrieveBindingImpl.this.mViewModel;
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel.mEtPwdField
            androidx.databinding.ObservableField<java.lang.String> mViewModelMEtPwdField = null;



            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {


                mViewModelMEtPwdField = mViewModel.getMEtPwdField();

                mViewModelMEtPwdFieldJavaLangObjectNull = (mViewModelMEtPwdField) != (null);
                if (mViewModelMEtPwdFieldJavaLangObjectNull) {




                    mViewModelMEtPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // value field
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * 12 is the size of the bindings array: slot 0 for the root plus slots 1 to 11 for every view
     * this class keeps.
     */
    public ActivityPasswordRetrieveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordRetrieveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observer slots match the four ObservableFields registered in executeBindings; the
        // indices fix which view is which, e.g. bindings[2] is etResetId and bindings[3] is
        // etResetCode.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags mapBindings used to locate these views.
        this.btResetNext.setTag(null);
        this.etResetCode.setTag(null);
        this.etResetId.setTag(null);
        this.etResetPwd.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvResetCode.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback35 = new com.cylemex.worker.generated.callback.OnClickListener(this, 3);
        // Source ids tie clicks to views: 1 is ivBack, 2 is tvResetCode and 3 is btResetNext, as
        // wired in executeBindings.
        mCallback33 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which fills every view and attaches the listeners created
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone stands for everything: every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a presenter-only change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24 and 38 are the same ids the setters pass to notifyPropertyChanged; a variable of
        // the wrong type fails the cast.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel) variable);
        }
        else {
            // An unknown id returns false so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 makes the next pass run although no view depends on it; clicks pick up the
            // new presenter because _internalCallbackOnClick reads mPresenter when fired.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every per-field mask, so a new view model re-reads and re-registers
            // all four fields; a null one sets all three texts to null and disables the button.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 pwd, 1 button flag, 2 phone, 3
        // code; a true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMEtPhoneField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMEtCodeField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPwdField, int fieldId) {
        // fieldId 0 is what ObservableField reports when its value is set, so any set dirties bit
        // 0x1; other ids are ignored.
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
    private boolean onChangeViewModelMEtCodeField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtCodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 mEtPwdField, 0x2 mBtnIsChange, 0x4 mEtPhoneField, 0x8 mEtCodeField, 0x10
     * presenter, 0x20 view model, 0x40 full invalidate. Flags are copied and cleared under the
     * lock, so a change landing mid-pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEtPwdFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPwdField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
        java.lang.Boolean viewModelMBtnIsChangeGet = null;
        boolean viewModelMBtnIsChangeAndroidDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChange = false;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel viewModel = mViewModel;
        java.lang.String viewModelMEtPhoneFieldGet = null;
        java.lang.String viewModelMEtCodeFieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPhoneField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtCodeField = null;

        // 0x7f covers every bit; 0x10 alone enters here but matches no inner block, since the
        // presenter is read at click time, not bound into a view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full invalidate, new view model or pwd field set. Example: typing in
            // etResetPwd sets mEtPwdField, onFieldChange ORs in 0x1, and only this block re-reads
            // its text.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEtPwdField
                        viewModelMEtPwdField = viewModel.getMEtPwdField();
                    }
                    // Moves observer slot 0 onto the current field, or drops it when null, so a
                    // replaced view model's old field stops driving this binding.
                    updateRegistration(0, viewModelMEtPwdField);


                    if (viewModelMEtPwdField != null) {
                        // read viewModel.mEtPwdField.get()
                        viewModelMEtPwdFieldGet = viewModelMEtPwdField.get();
                    }
            }
            // 0x62 selects the button state; safeUnbox below turns a null Boolean, including one
            // from a missing view model, into false, which disables the button.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBtnIsChange
                        viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                    }
                    updateRegistration(1, viewModelMBtnIsChange);


                    if (viewModelMBtnIsChange != null) {
                        // read viewModel.mBtnIsChange.get()
                        viewModelMBtnIsChangeGet = viewModelMBtnIsChange.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mBtnIsChange.get())
                    viewModelMBtnIsChangeAndroidDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChange = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBtnIsChangeGet);
            }
            // Same pattern with mask 0x64 for the phone field in slot 2.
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
            // Mask 0x68 and slot 3 for the code field.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mEtCodeField
                        viewModelMEtCodeField = viewModel.getMEtCodeField();
                    }
                    updateRegistration(3, viewModelMEtCodeField);


                    if (viewModelMEtCodeField != null) {
                        // read viewModel.mEtCodeField.get()
                        viewModelMEtCodeFieldGet = viewModelMEtCodeField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            this.btResetNext.setEnabled(viewModelMBtnIsChangeAndroidDatabindingViewDataBindingSafeUnboxViewModelMBtnIsChange);
        }
        // Listeners and watchers are attached only on a full invalidate, which the constructor
        // starts, so they are set once rather than on every field change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btResetNext.setOnClickListener(mCallback35);
            // Passing only the InverseBindingListener means the watcher does nothing but report
            // edits back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etResetCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etResetCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etResetId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etResetIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etResetPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etResetPwdandroidTextAttrChanged);
            this.ivBack.setOnClickListener(mCallback33);
            this.tvResetCode.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Writing the text back after the view model's own set does not loop: the adapter's
            // setText leaves the EditText alone when the text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetCode, viewModelMEtCodeFieldGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetId, viewModelMEtPhoneFieldGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResetPwd, viewModelMEtPwdFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;



        // All three sources share one body: the Presenter gets the clicked view and must tell them
        // apart by it; a null presenter makes the click a no-op.
        switch(sourceId) {
            // Source 3 is btResetNext.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 1 is ivBack.
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is tvResetCode.
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
