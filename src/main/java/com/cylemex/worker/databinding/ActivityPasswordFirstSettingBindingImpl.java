/*
 * Keeps a first-password screen's two password boxes and its confirm button in step with a
 * PasswordFirstSettingViewModel, and forwards two clicks to a Presenter. Setters and
 * observable-field callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits and touches only the views they name. Each password box writes its
 * text back into its view-model field through an inverse listener, which marks that field dirty
 * again. Watchers and click listeners are attached only on the pass after invalidateAll.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ActivityPasswordFirstSettingBindingImpl extends ActivityPasswordFirstSettingBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_pwd_title, 5);
        sViewsWithIds.put(R.id.tv_first_pwd, 6);
        sViewsWithIds.put(R.id.view_first_pwd, 7);
        sViewsWithIds.put(R.id.view_two_pwd, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (source id 1) is attached to ivShowPwd and this one (source id 2) to
     * btnPwdSettingSuccee.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Copies etFirstPwd's text into viewModel.mEtFirstPwdField after each edit, dropping it when
     * the view model or field is null; the set call sets flag 0x1 and schedules a rebind.
     */
    private androidx.databinding.InverseBindingListener etFirstPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtFirstPwdField.get()
            //         is viewModel.mEtFirstPwdField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etFirstPwd);
            // localize variables for thread safety
            // viewModel
            com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEtFirstPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtFirstPwdField = null;
            // viewModel.mEtFirstPwdField != null
            boolean viewModelMEtFirstPwdFieldJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMEtFirstPwdField = viewModel.getMEtFirstPwdField();

                viewModelMEtFirstPwdFieldJavaLangObjectNull = (viewModelMEtFirstPwdField) != (null);
                if (viewModelMEtFirstPwdFieldJavaLangObjectNull) {




                    viewModelMEtFirstPwdField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for etTwoPwd and viewModel.mEtTwoPwdField, which sets flag 0x2.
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
            // viewModel
            com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel viewModel = mViewModel;
            // viewModel.mEtTwoPwdField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtTwoPwdField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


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

    public ActivityPasswordFirstSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9-slot array gets slots 0 to 4 by tag and 5 to 8 from sViewsWithIds before the
        // private constructor distributes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordFirstSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the observable slots 0 to 2 used below; the view arguments are taken from
        // fixed slots of the array.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The tags used to locate the bound views are cleared once they are held in fields.
        this.btnPwdSettingSuccee.setTag(null);
        this.etFirstPwd.setTag(null);
        this.etTwoPwd.setTag(null);
        this.ivShowPwd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Forces a first pass that attaches listeners and reads every field, since 0x20 is in
        // every field mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 alone already makes every branch run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit set after the last snapshot also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 and 38 are the ids setPresenter and setViewModel announce; any other id is reported
        // back as unhandled with false.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No branch of executeBindings tests 0x8; clicks read mPresenter when they arrive.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in 0x31, 0x32 and 0x34, so a new view model triggers a re-read and
            // re-registration of all three fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 first password, 1 second password, 2
        // mBtnIsChange; false asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtFirstPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMEtTwoPwdField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMBtnIsChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtFirstPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtFirstPwdField, int fieldId) {
        // Only the whole-object notice that ObservableField.set sends is acted on.
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMEtTwoPwdField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtTwoPwdField, int fieldId) {
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBtnIsChange(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMBtnIsChange, int fieldId) {
        if (fieldId == com.cylemex.worker.BR._all) {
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
        // The snapshot and clear happen together under the lock, so bits set during the update
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEtFirstPwdFieldGet = null;
        java.lang.String viewModelMEtTwoPwdFieldGet = null;
        com.cylemex.android.common.view.Presenter Presenter = mPresenter;
        boolean viewModelMBtnIsChangeGet = false;
        com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel viewModel = mViewModel;

        // 0x37 leaves out only the presenter bit, so changing just the presenter reads no field.
        if ((dirtyFlags & 0x37L) != 0) {



                // Runs for a change to the first password (0x1), a new view model (0x10) or
                // invalidateAll (0x20).
                if ((dirtyFlags & 0x31L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMEtFirstPwdField = null;
                        if (viewModel != null) {
                            // read viewModel.mEtFirstPwdField
                            viewModelMEtFirstPwdField = viewModel.getMEtFirstPwdField();
                        }
                        // Slot 0 moves to the current field object; null just unregisters.
                        updateRegistration(0, viewModelMEtFirstPwdField);

                        if (viewModelMEtFirstPwdField != null) {
                            // read viewModel.mEtFirstPwdField.get()
                            viewModelMEtFirstPwdFieldGet = viewModelMEtFirstPwdField.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.databinding.ObservableField<java.lang.String> viewModelMEtTwoPwdField = null;
                        if (viewModel != null) {
                            // read viewModel.mEtTwoPwdField
                            viewModelMEtTwoPwdField = viewModel.getMEtTwoPwdField();
                        }
                        // Slot 1 tracks the current second-password field so its edits trigger
                        // onChangeViewModelMEtTwoPwdField.
                        updateRegistration(1, viewModelMEtTwoPwdField);

                        if (viewModelMEtTwoPwdField != null) {
                            // read viewModel.mEtTwoPwdField.get()
                            viewModelMEtTwoPwdFieldGet = viewModelMEtTwoPwdField.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMBtnIsChange = null;
                        if (viewModel != null) {
                            // read viewModel.mBtnIsChange
                            viewModelMBtnIsChange = viewModel.getMBtnIsChange();
                        }
                        // Slot 2 tracks mBtnIsChange so toggling it re-runs this block.
                        updateRegistration(2, viewModelMBtnIsChange);

                        // read viewModel.mBtnIsChange.get()
                        viewModelMBtnIsChangeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMBtnIsChange != null ? viewModelMBtnIsChange.get() : null);
                    // A null view model, field or value unboxes to false and disables the button.
                    this.btnPwdSettingSuccee.setEnabled(viewModelMBtnIsChangeGet);
                }
        }
        // Set only by invalidateAll, so the listeners are attached once and not on every pass.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnPwdSettingSuccee.setOnClickListener(mCallback5);
            // Only the after-change callback is supplied, and it feeds
            // etFirstPwdandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFirstPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFirstPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTwoPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etTwoPwdandroidTextAttrChanged);
            this.ivShowPwd.setOnClickListener(mCallback4);
        }
        // Example: typing in etFirstPwd sets 0x1; 0x1 & 0x31 is nonzero, so this box is rewritten,
        // while 0x1 & 0x32 is zero, so etTwoPwd is left alone.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFirstPwd, viewModelMEtFirstPwdFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTwoPwd, viewModelMEtTwoPwdFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        com.cylemex.android.common.view.Presenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Both ids forward the clicked view to the same Presenter.onClick, so the presenter
        // distinguishes ivShowPwd from the button by the view; with no presenter set, the click is
        // ignored.
        switch(sourceId) {
            case 1: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Presenter != null
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {




                    Presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEtFirstPwdField
        flag 1 (0x2L): viewModel.mEtTwoPwdField
        flag 2 (0x4L): viewModel.mBtnIsChange
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
