/*
 * Binds the worker info activity layout. The constructor maps the inflated tree into a three-slot
 * array, hands the recycler view and the toolbar view to the parent binding, and keeps the root
 * layout itself. The dirty-flag word is the only state: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it. No view is ever written from the view model.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWorkerInfoBindingImpl extends ActivityWorkerInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions are found by id. toolbar_layout goes to slot 1
        // and recycler_worker_info to slot 2; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylemex.worker.R.id.toolbar_layout, 1);
        sViewsWithIds.put(com.cylemex.worker.R.id.recycler_worker_info, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityWorkerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one slot per bound view, so the count 3 must equal the highest slot
        // index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWorkerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylemex.android.common.widget.EnhanceRecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that the layout placed on the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used here; once set, hasPendingBindings reports true until the
                // next executeBindings.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 is the one variable this layout accepts. Any other id returns false, so the caller
        // can tell the variable was not set.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so a change
        // here reaches no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind pass, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
