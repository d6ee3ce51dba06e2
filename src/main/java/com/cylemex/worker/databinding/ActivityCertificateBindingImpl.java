/*
 * Keeps two text boxes and a show flag in step with three observable fields of the certificate
 * view model, and forwards delete clicks to the presenter. Each field has its own slot and dirty
 * bit (0x1, 0x2, 0x4); a new model sets 0x8 and full invalidation sets 0x10. executeBindings takes
 * and clears these bits under the lock and redoes only the work whose mask they hit. Typing flows
 * back through two text watchers, each copying its box's text into its field. The watchers and the
 * click listener are attached only on a pass that carries 0x10.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Binds the certificate name and number boxes two-way to the view model; the delete text shows
 * while editing and clicks through to the presenter.
 */
public class ActivityCertificateBindingImpl extends ActivityCertificateBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, at index 4; the root and the three tagged views fill
        // indexes 0 to 3.
        sViewsWithIds.put(R.id.toolbar_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCertificateNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCertificateName.get(): the box text goes back while viewModel and the field are set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCertificateName);
            // The model is read when the text changes, so the watcher follows a model that is set
            // after the watcher was made.
            com.cylemex.worker.logic.viewmodel.CertificateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMCertificateName = viewModel.getMCertificateName();
                if (viewModelMCertificateName != null) {
                    viewModelMCertificateName.set(callbackArg_0);
                }
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etCertificateNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCertificateNo.get(): the box text goes back while viewModel and the field are set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCertificateNo);
            // Same write-back as the name box, but into the number field.
            com.cylemex.worker.logic.viewmodel.CertificateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMCertificateNo = viewModel.getMCertificateNo();
                if (viewModelMCertificateNo != null) {
                    viewModelMCertificateNo.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array: the root, the two boxes, the delete text and the
        // toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 for the name, 1 for the number and 2 for the show flag.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.etCertificateName.setTag(null);
        this.etCertificateNo.setTag(null);
        // The tags served only to find these views while mapping, so they are cleared.
        this.tvDeleteCertificate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, since the first pass attaches it to the delete text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x10, which every mask in executeBindings includes, so the first
                // pass reads all three fields and attaches the listeners.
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
        // 38 selects the view model and 24 the presenter; other ids return false.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.CertificateViewModel) variable);
        }
        else if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in all three field masks, so the next pass reloads every field from the new
            // model; with a null model each box receives null and the flag reads as false.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        // Sets no dirty bit, because no binding expression reads the presenter.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one bit, so a change to the name field redraws only the name box; an
        // unknown slot returns false and asks for nothing.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step lets a change that arrives during the pass
            // set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.viewmodel.CertificateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCertificateName = null;
        java.lang.String viewModelMCertificateNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCertificateNo = null;
        java.lang.String viewModelMCertificateNoGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMCertificateandoredit = null;
        java.lang.Boolean viewModelMCertificateandoreditGet = null;
        // 0x19 is name (0x1), model (0x8) and full (0x10); after a name change alone, dirty 0x1
        // hits this mask but not 0x1a or 0x1c.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.mCertificateName
                viewModelMCertificateName = viewModel.getMCertificateName();
            }
            // Registering again moves the listener to the current field, or removes it when the
            // field is null.
            updateRegistration(0, viewModelMCertificateName);
            if (viewModelMCertificateName != null) {
                viewModelMCertificateNameGet = viewModelMCertificateName.get();
            }
        }
        // 0x1a combines the number bit (0x2) with the model and full bits.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.mCertificateNo
                viewModelMCertificateNo = viewModel.getMCertificateNo();
            }
            updateRegistration(1, viewModelMCertificateNo);
            if (viewModelMCertificateNo != null) {
                viewModelMCertificateNoGet = viewModelMCertificateNo.get();
            }
        }
        // 0x1c combines the show flag bit (0x4) with the model and full bits.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.mCertificateandoredit
                viewModelMCertificateandoredit = viewModel.getMCertificateandoredit();
            }
            updateRegistration(2, viewModelMCertificateandoredit);
            if (viewModelMCertificateandoredit != null) {
                viewModelMCertificateandoreditGet = viewModelMCertificateandoredit.get();
            }
        }
        // The click listener and the two watchers are attached only on full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvDeleteCertificate.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCertificateName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCertificateNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCertificateNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCertificateNoandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCertificateName, viewModelMCertificateNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCertificateNo, viewModelMCertificateNoGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // safeUnbox turns a null flag, from a missing model or field, into false before
            // showHide sees it.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvDeleteCertificate, androidx.databinding.ViewDataBinding.safeUnbox(viewModelMCertificateandoreditGet));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every click source goes to the presenter, read at click time; with none the click is dropped.
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        if (presenter != null) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCertificateName
        flag 1 (0x2L): viewModel.mCertificateNo
        flag 2 (0x4L): viewModel.mCertificateandoredit
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
