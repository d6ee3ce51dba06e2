/*
 * Keeps a text box and an observable string of the view model in step in both directions. Setting
 * the view model, or a change in the field being watched, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock, reloads the field,
 * watches it as slot 0 and writes its value into the box. Typing runs the other way: the text
 * watcher copies the box text into the field. The watcher and both click listeners are attached
 * only on a pass that carries the 0x4 bit, which invalidateAll sets.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Binds the card number box two-way to viewModel.mEtBankCardField; the OCR and history buttons
 * click through to the presenter.
 */
public class ActivityBankCardSettingBindingImpl extends ActivityBankCardSettingBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding tag go into the bindings array at these indexes,
        // after the root at 0 and the tagged views at 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 4);
        sViewsWithIds.put(R.id.input_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Both click callbacks reach _internalCallbackOnClick, one with id 1 and one with id 2; that
     * method does not look at the id, so both end in the same presenter call.
     */
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBankcardInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mEtBankCardField.get(): the box text goes back while viewModel and the field are set.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBankcardInput);
            // The model is read when the text changes, not when the watcher is made, so the
            // watcher follows a model that is set later.
            com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelMEtBankCardField = viewModel.getMEtBankCardField();
                if (viewModelMEtBankCardField != null) {
                    viewModelMEtBankCardField.set(callbackArg_0);
                }
            }
        }
    };

    public ActivityBankCardSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: the root, the three tagged views and the two
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBankCardSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots; slot 0 holds mEtBankCardField while it is watched.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        // The tags served only to find these views while the layout was mapped, so they are
        // cleared now.
        this.btnHistoryBankCard.setTag(null);
        this.btnOcr.setTag(null);
        this.etBankcardInput.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        // Runs last because the first pass attaches mCallback1 and mCallback2, which must already
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x4 is left; 0x4 lies inside the 0x7 mask of
                // executeBindings, so the field is still read on that pass.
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
        // 38 selects the view model and 24 the presenter; any other id leaves variableSet false,
        // telling the caller this layout has no such variable.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel) variable);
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
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reloads the field from the new model;
            // with a null model the box receives null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        // Sets no dirty bit and asks for no rebind: executeBindings never reads the presenter, and
        // clicks read mPresenter when they happen.
        this.mPresenter = Presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; its change sets 0x1 and returning true asks for a rebind, while any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMEtBankCardField = null;
        java.lang.String viewModelMEtBankCardFieldGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mEtBankCardField
                viewModelMEtBankCardField = viewModel.getMEtBankCardField();
            }
            // Registering again moves the change listener from a field watched before to the
            // current one, or removes it when the field or model is null.
            updateRegistration(0, viewModelMEtBankCardField);
            if (viewModelMEtBankCardField != null) {
                viewModelMEtBankCardFieldGet = viewModelMEtBankCardField.get();
            }
        }
        // Only full invalidation (0x4) attaches listeners; a field change (0x1) or a new model
        // (0x2) only rewrites the text.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnOcr.setOnClickListener(mCallback1);
            this.btnHistoryBankCard.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankcardInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBankcardInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBankcardInput, viewModelMEtBankCardFieldGet);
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
        flag 0 (0x1L): viewModel.mEtBankCardField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
