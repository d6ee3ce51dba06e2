/*
 * Syncs the nickname EditText both ways with the view model's string field, drives a
 * LinearLayout's visibility from the model's Integer field, and forwards that layout's clicks to
 * the Presenter. Setters and field callbacks OR bits into mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and updates only the views whose masks they hit. Two
 * observable slots are in use, 0 for the text field and 1 for the visibility field. Typed text
 * returns through etInputViewandroidTextAttrChanged, and clicks reach _internalCallbackOnClick
 * through mCallback2.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.BR;
import com.cylemex.worker.R;

public class ActivitySetNicknameBindingImpl extends ActivitySetNicknameBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is located by id; it fills slot 3 of the bindings array.
        sViewsWithIds.put(R.id.toolbar_layout, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtNickNameField.get()
            //         is viewModel.mEtNickNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputView);
            // viewModel
            com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEtNickNameField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtNickNameField = null;
            // viewModel.mEtNickNameField != null
            boolean viewModelMEtNickNameFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEtNickNameField = viewModel.getMEtNickNameField();

                viewModelMEtNickNameFieldJavaLangObjectNull = (viewModelMEtNickNameField) != (null);
                if (viewModelMEtNickNameFieldJavaLangObjectNull) {




                    viewModelMEtNickNameField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivitySetNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views into slots 0 to 3, which the private constructor casts to the root
        // LinearLayout, EditText, clickable LinearLayout and toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySetNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, one for each updateRegistration index used in
        // executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.etInputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three view masks, 0x1b, 0x19 and 0x1a, so a full
                // invalidation refreshes text and visibility and also attaches the watcher and the
                // click listener.
                mDirtyFlags = 0x10L;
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
        // 24 selects the presenter and 38 the view model, matching the ids each setter notifies
        // with; unknown ids return false.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x4 is outside every view mask, so a new presenter triggers a pass that changes no
            // view; the click handler reads mPresenter only when it fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x19 and 0x1a, so a new model rereads both the nickname text and
            // the visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot index tells which field changed: slot 0 is registered with the nickname field
        // and slot 1 with the visibility field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtNickNameField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtNickNameField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtNickNameField, int fieldId) {
        switch (fieldId) {
            // Only BR._all, as sent by ObservableField.set, marks the text dirty; other ids are
            // ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMVisibility, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Marks only the visibility bit, so a visibility change leaves the
                        // EditText untouched.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets a change during the pass set a new bit and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMVisibilityGet = 0;
        com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel viewModel = mViewModel;
        java.lang.String viewModelMEtNickNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtNickNameField = null;
        java.lang.Integer viewModelMVisibilityGet = null;

        // 0x1b is the union of the text mask 0x19 and the visibility mask 0x1a; for example, flags
        // of 0x2 enter here and only the 0x1a branch runs.
        if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mEtNickNameField
                            viewModelMEtNickNameField = viewModel.getMEtNickNameField();
                        }
                        // Registering the current field, or null, detaches the listener from a
                        // previous model's field.
                        updateRegistration(0, viewModelMEtNickNameField);


                        if (viewModelMEtNickNameField != null) {
                            // read viewModel.mEtNickNameField.get()
                            viewModelMEtNickNameFieldGet = viewModelMEtNickNameField.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mVisibility
                            viewModelMVisibility = viewModel.getMVisibility();
                        }
                        updateRegistration(1, viewModelMVisibility);


                        if (viewModelMVisibility != null) {
                            // read viewModel.mVisibility.get()
                            viewModelMVisibilityGet = viewModelMVisibility.get();
                        }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mVisibility.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMVisibilityGet);
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null model or field leaves the input empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputView, viewModelMEtNickNameFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on bit 0x10, so the text watcher and the click listener are installed once
            // after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputViewandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The Integer is passed straight to setVisibility, so the field has to hold one of the
            // View visibility constants.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMVisibilityGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // The clicked view is forwarded unchanged; a null presenter makes the click a no-op.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEtNickNameField
        flag 1 (0x2L): viewModel.mVisibility
        flag 2 (0x4L): presenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
