/*
 * Keeps the activity_set_introduction text field and the view model's string field in sync in both
 * directions. Setting the view model, or a change on the observed field, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-registers the field and pushes its value into the EditText; on the first pass it also
 * installs a text watcher. Text typed into the EditText flows back through
 * etInputViewandroidTextAttrChanged into the same field, and every read or write of mDirtyFlags
 * happens under the binding's own lock.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.BR;
import com.cylemex.worker.R;

public class ActivitySetIntroductionBindingImpl extends ActivitySetIntroductionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is looked up by id; it lands at index 2 of the bindings array handed to
        // the private constructor.
        sViewsWithIds.put(R.id.toolbar_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etInputViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtPropField.get()
            //         is viewModel.mEtPropField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInputView);
            // viewModel
            com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mEtPropField
            androidx.databinding.ObservableField<java.lang.String> viewModelMEtPropField = null;
            // viewModel.mEtPropField != null
            boolean viewModelMEtPropFieldJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMEtPropField = viewModel.getMEtPropField();

                viewModelMEtPropFieldJavaLangObjectNull = (viewModelMEtPropField) != (null);
                if (viewModelMEtPropFieldJavaLangObjectNull) {




                    viewModelMEtPropField.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ActivitySetIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 3 views, one per slot of the bindings array cast
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySetIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single updateRegistration index 0 used in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.etInputView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass; this replaces the all-ones initial dirty value with the
        // single 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns exactly 0x4 rather than OR-ing it in; because 0x4 lies inside the 0x7
                // mask, the next pass still rereads the field and sets the text, and it also
                // reinstalls the text watcher.
                mDirtyFlags = 0x4L;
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
        // 38 is the id that setViewModel notifies with; any other id returns false so the caller
        // knows this binding has no such variable.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass rereads the field from the new
            // model, or sets null text when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMEtPropField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMEtPropField(androidx.databinding.ObservableField<java.lang.String> ViewModelMEtPropField, int fieldId) {
        switch (fieldId) {
            // ObservableField.set reports its change with BR._all, so this is the path that marks
            // the text dirty; other ids are ignored and return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMEtPropFieldGet = null;
        com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtPropField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mEtPropField
                    viewModelMEtPropField = viewModel.getMEtPropField();
                }
                // Registering the current field, even when it is null, drops the listener on a
                // previous model's field, so an old model no longer causes rebinds.
                updateRegistration(0, viewModelMEtPropField);


                if (viewModelMEtPropField != null) {
                    // read viewModel.mEtPropField.get()
                    viewModelMEtPropFieldGet = viewModelMEtPropField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null model or field the value is null and the input ends up empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInputView, viewModelMEtPropFieldGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when bit 0x4 is set, that is after invalidateAll, so the inverse listener
            // is attached once rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etInputViewandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mEtPropField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
