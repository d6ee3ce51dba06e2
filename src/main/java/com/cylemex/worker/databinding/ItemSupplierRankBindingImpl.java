/*
 * Binds a SupplierRank to a LinearLayout row holding four TextViews. The constructor maps five
 * views, clears their tags and invalidates so the first frame is bound. setItem stores the rank,
 * sets dirty bit 0x1 and schedules a rebind. executeBindings then writes the index, supplier name,
 * main contract name and amount into views 1 to 4. Nothing inside SupplierRank is observed, so
 * edits to an item that is already set appear only after setItem or invalidateAll runs again.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a supplier ranking row: order, supplier, contract and amount.
 */
public class ItemSupplierRankBindingImpl extends ItemSupplierRankBinding {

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
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSupplierRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: index 0 is the root and 1 to 4 are the text views, in the order
        // executeBindings fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSupplierRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // This is called after every view field is set, because the bind pass it schedules writes
        // to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets exactly 0x2, the full-rebind bit, and overwrites the all-ones start
                // value.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted, the same id setItem notifies. Other ids leave state unchanged
        // and return false.
        if (15 == variableId) {
            setItem((com.cylemex.worker.logic.model.bean.SupplierRank) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylemex.worker.logic.model.bean.SupplierRank Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending full rebind. For example, 0x2 after construction becomes
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new item right away, but the view writes wait for the scheduled
        // executeBindings.
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            // The copy and the reset share one lock, so a setItem during the pass sets a new bit
            // for another pass.
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.SupplierRank item = mItem;
        java.lang.String itemIndex = null;
        java.lang.String itemSupplierName = null;
        java.lang.String itemMainContractName = null;
        java.lang.String itemAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all four strings null, which clears the four text views.
            if (item != null) {
                // read item.index
                itemIndex = item.getIndex();
                // read item.supplierName
                itemSupplierName = item.getSupplierName();
                // read item.mainContractName
                itemMainContractName = item.getMainContractName();
                // read item.amount
                itemAmount = item.getAmount();
            }
        }
        // Either 0x1 or 0x2 passes the 0x3 mask, and all four views are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSupplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMainContractName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
