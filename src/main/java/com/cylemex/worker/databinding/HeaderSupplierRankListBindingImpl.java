/*
 * Resolves the three TextViews of the supplier ranking header by id and hands them to the parent,
 * keeping the root LinearLayout privately. No expression is bound, so the binding cycle reduces to
 * one dirty bit. invalidateAll sets that bit and requests a rebind, and executeBindings clears it
 * with no view update.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Holds the texts of the supplier ranking header; the layout binds no expressions.
 */
public class HeaderSupplierRankListBindingImpl extends HeaderSupplierRankListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1, 2 and 3 go to tv_label, tv_label_rank and tv_change_supplier_type; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.tv_label, 1);
        sViewsWithIds.put(R.id.tv_label_rank, 2);
        sViewsWithIds.put(R.id.tv_change_supplier_type, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderSupplierRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderSupplierRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in its own parameter order, not slot order, so slot 3
        // (tv_change_supplier_type) is passed first, then slots 1 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field default becomes just bit 0x1, and a pass is scheduled to clear it.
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
            // Reports true until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist (count 0), so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: a pass only clears the flags.
        synchronized(this) {
            // Locked like invalidateAll, so a concurrent set and clear do not interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
