/*
 * Fills the three text views of the material summary item from a CompanyMaterialSummary and
 * colours each view from its own text. Pending work is tracked in a bit mask guarded by the
 * object's lock. setMaterialSummary raises 0x1, invalidateAll sets 0x2, and both request a rebind
 * that later runs executeBindings. That method takes and clears the mask, reads the three values
 * once, and applies text and then colour to each view in turn.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMaterialSummaryBindingImpl extends ItemMaterialSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All four views are kept privately because the base class exposes none of them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * mapBindings returns four views: index 0 is the root layout and indexes 1 to 3 are the text
     * views.
     */
    public ItemMaterialSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMaterialSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Requests the first rebind; without it the texts stay unset until a summary arrives.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, which the 0x3 test in executeBindings treats the same as a
     * pending set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Handles only id 17, the id the setter announces; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setMaterialSummary((com.cylemex.worker.logic.model.bean.CompanyMaterialSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so the rebind reads the new summary.
     */
    public void setMaterialSummary(@Nullable com.cylemex.worker.logic.model.bean.CompanyMaterialSummary MaterialSummary) {
        this.mMaterialSummary = MaterialSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * With a field count of 0, no observed field can change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the mask together under the lock means a set made during binding
        // raises its own bit and rebind instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when the summary is null, so each view then gets null text and null is
        // passed to the colour adapter.
        java.lang.String priceOverProjects = null;
        java.lang.String purchaseOverProjects = null;
        com.cylemex.worker.logic.model.bean.CompanyMaterialSummary materialSummary = mMaterialSummary;
        java.lang.String receivingOverProjects = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (materialSummary != null) {
                    // read materialSummary.priceOverProjects
                    priceOverProjects = materialSummary.getPriceOverProjects();
                    // read materialSummary.purchaseOverProjects
                    purchaseOverProjects = materialSummary.getPurchaseOverProjects();
                    // read materialSummary.receivingOverProjects
                    receivingOverProjects = materialSummary.getReceivingOverProjects();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Text is set before colour for each view. For example, a purchaseOverProjects of "12"
            // goes to the first text view, and the colour adapter then receives "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, purchaseOverProjects);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterColor(this.mboundView1, purchaseOverProjects);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, priceOverProjects);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterColor(this.mboundView2, priceOverProjects);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, receivingOverProjects);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterColor(this.mboundView3, receivingOverProjects);
        }
    }
    /**
     * Starts with all bits set; invalidateAll in the constructor reduces it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
