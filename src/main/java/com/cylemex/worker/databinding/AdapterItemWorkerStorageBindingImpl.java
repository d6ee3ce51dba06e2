/*
 * Concrete binding for the storage row; it only captures views, because the layout has no binding
 * expressions. Construction maps the views into a six-slot array, and invalidateAll marks bit 0x1.
 * executeBindings just clears the flags, which makes hasPendingBindings return false.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class AdapterItemWorkerStorageBindingImpl extends AdapterItemWorkerStorageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot, from 1 to 5; slot 0 is the root layout, which is found
        // without an id.
        sViewsWithIds.put(com.cylemex.worker.R.id.cb_selected, 1);
        sViewsWithIds.put(com.cylemex.worker.R.id.iv_avatar, 2);
        sViewsWithIds.put(com.cylemex.worker.R.id.tv_name, 3);
        sViewsWithIds.put(com.cylemex.worker.R.id.iv_star, 4);
        sViewsWithIds.put(R.id.view_show_popupmenu, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterItemWorkerStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterItemWorkerStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order, so ivStar comes
        // from slot 4 and tvName from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (com.cylemex.android.common.widget.RoundAngleImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so the first pass runs once and settles the pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
