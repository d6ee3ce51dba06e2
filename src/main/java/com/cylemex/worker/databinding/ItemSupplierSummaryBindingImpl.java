/*
 * Fills a four-view row from a SupplierSummary, putting its total, signed and unsigned contract
 * strings into three text views. Dirty bits in mDirtyFlags connect the write side (the setter and
 * invalidateAll) to the read side (executeBindings). The write side marks bits and requests a
 * rebind. The read side snapshots and zeroes those bits, reads all three getters once and writes
 * every text view in a single pass. Because onFieldChange never reports anything, later changes
 * inside the same summary object do not reach the views by themselves.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the total, signed and unsigned contract counts of the supplier summary.
 */
public class ItemSupplierSummaryBindingImpl extends ItemSupplierSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSupplierSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the root LinearLayout, and 1 to 3 are the text views for the
        // total, signed and unsigned contracts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSupplierSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. That is harmless
                // because 0x2 alone still passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, for example 0x2 from right after construction
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding untouched and returns false.
        if (33 == variableId) {
            setSupplierSummary((com.cylemex.worker.logic.model.bean.SupplierSummary) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSupplierSummary(@Nullable com.cylemex.worker.logic.model.bean.SupplierSummary SupplierSummary) {
        this.mSupplierSummary = SupplierSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a setter racing with the view
            // writes sets its bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.SupplierSummary supplierSummary = mSupplierSummary;
        java.lang.String supplierSummaryTotal = null;
        java.lang.String supplierSummarySignedContract = null;
        java.lang.String supplierSummaryUnsignedContract = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null summary all three strings stay null, and the text views are cleared
            // instead of keeping their old values.
            if (supplierSummary != null) {
                // read supplierSummary.total
                supplierSummaryTotal = supplierSummary.getTotal();
                // read supplierSummary.signedContract
                supplierSummarySignedContract = supplierSummary.getSignedContract();
                // read supplierSummary.unsignedContract
                supplierSummaryUnsignedContract = supplierSummary.getUnsignedContract();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, supplierSummaryTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, supplierSummarySignedContract);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, supplierSummaryUnsignedContract);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): supplierSummary
        flag 1 (0x2L): null
    flag mapping end*/
}
