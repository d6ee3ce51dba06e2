/*
 * Connects a layout's views to a CertificateVerifyViewModel and a Presenter through two-way text
 * binding. Typing in either EditText runs an InverseBindingListener that writes the text into the
 * view model's matching ObservableField. Changes to those fields, to the view model, to the
 * presenter or to the one-time setup flag set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. Submit-button clicks go through a generated callback to
 * _internalCallbackOnClick, which forwards them to the current presenter.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel;

public class ActivityCertificateVerifyBindingImpl extends ActivityCertificateVerifyBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps one view id to slot 4 of the bindings array; that slot becomes the plain View
        // handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297386, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The second EditText has no public field; it is bound both ways to the view model's mIdName.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private InverseBindingListener etIdcardandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write etIdcard text back to viewModel.mIdNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdcard);
            // The view model is read once into a local so the null check and the use see the same
            // reference; with no view model or no field, the typed text is simply not stored.
            CertificateVerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMIdNumber = viewModel.getMIdNumber();
                if (viewModelMIdNumber != null) {
                    // Setting the field fires onChangeViewModelMIdNumber through the registration
                    // made in executeBindings, so the new value comes back through a rebind with
                    // flag 0x1.
                    viewModelMIdNumber.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write mboundView1 text back to viewModel.mIdName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // Same pattern as the listener above, but for mIdName, which later raises flag 0x2.
            CertificateVerifyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelMIdName = viewModel.getMIdName();
                if (viewModelMIdName != null) {
                    viewModelMIdName.set(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 5-slot array: slots 0 to 3 come from the
     * layout's tagged views and slot 4 from the id map above.
     */
    public ActivityCertificateVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding tracks, matching registration
        // slots 0 and 1 used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the markers used to locate these views during mapBindings.
        this.btAuthSubmit.setTag(null);
        this.etIdcard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        // Called last, after every view and the click callback exist, so the first executeBindings
        // sees flag 0x10 and attaches the click listener and both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because 0x10 falls inside every mask tested in
                // executeBindings, this single bit is enough to make the next pass re-read and
                // re-apply everything.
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
        // The ids 24 and 38 are the same ones passed to notifyPropertyChanged in the setters; any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (24 == variableId) {
            setPresenter((Presenter) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x4 by itself, since the presenter is read only at
            // click time; a presenter-only change therefore rebinds without touching any view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of both 0x19 and 0x1a, so a new view model makes the next pass
            // re-read both fields and move the registrations to its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for mIdNumber, 1 for mIdName;
        // returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIdNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMIdName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIdNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelMIdNumber, int fieldId) {
        // Field id 0 is what ObservableField.set reports for a whole-value change; any other id is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIdName(androidx.databinding.ObservableField<java.lang.String> ViewModelMIdName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes arriving while views are updated
        // set fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMIdNumberGet = null;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel = mViewModel;
        java.lang.String viewModelMIdNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMIdNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMIdName = null;

        // 0x1b covers mIdNumber, mIdName, viewModel and setup (0x1|0x2|0x8|0x10), so a
        // presenter-only change (0x4) skips all reads.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: after typing in the second EditText the flags are 0x2; 0x2 & 0x19 is 0, so
            // this block is skipped, while 0x2 & 0x1a is 2, so only mIdName is read.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIdNumber
                    viewModelMIdNumber = viewModel.getMIdNumber();
                }
                // Registering with null drops the listener on any previous field, so a replaced or
                // null view model stops feeding this binding.
                updateRegistration(0, viewModelMIdNumber);


                if (viewModelMIdNumber != null) {
                    // read viewModel.mIdNumber.get()
                    viewModelMIdNumberGet = viewModelMIdNumber.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIdName
                    viewModelMIdName = viewModel.getMIdName();
                }
                updateRegistration(1, viewModelMIdName);


                if (viewModelMIdName != null) {
                    // read viewModel.mIdName.get()
                    viewModelMIdNameGet = viewModelMIdName.get();
                }
            }
        }
        // Only the setup bit from invalidateAll reaches here, so listeners are attached on the
        // first pass and again after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btAuthSubmit.setOnClickListener(mCallback9);
            // The before, during and after text callbacks are null; only the inverse listener is
            // wired, which is what carries edits back to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdcard, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdcardandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // With no view model or no field the value stays null, which this adapter applies to
            // etIdcard.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdcard, viewModelMIdNumberGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMIdNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // A click with no presenter set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIdNumber
        flag 1 (0x2L): viewModel.mIdName
        flag 2 (0x4L): presenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
