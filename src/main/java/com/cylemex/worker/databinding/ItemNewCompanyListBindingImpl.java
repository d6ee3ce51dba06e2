/*
 * Shows a CompanyOrProjectItem in the company list row: its abbreviation in tvAvatar, its name in
 * tvTitle, and tvCurrenUse hidden when the item is selected. setCompany and invalidateAll raise
 * bits in a lock-guarded mask and request a rebind. executeBindings then takes and clears the
 * mask, reads the item once and updates the three views together. The constructor locates the
 * views, clears their tags and requests the first full refresh.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewCompanyListBindingImpl extends ItemNewCompanyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root layout is kept only here, because the base class does not expose it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings returns four views: index 0 is the root and indexes 1 to 3 are the text views.
     */
    public ItemNewCompanyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNewCompanyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index order differs from the argument order: bindings[3] is tvCurrenUse and
        // bindings[2] is tvTitle, so swapping these casts would swap the two views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAvatar.setTag(null);
        this.tvCurrenUse.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Requests the first rebind so that the row is filled even before an item is set.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2, which executeBindings accepts through its 0x3 test.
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
     * Handles only id 7, the id the setter announces; any other id returns false and an object of
     * the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setCompany((com.cylemex.worker.logic.model.bean.CompanyOrProjectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised, so the scheduled rebind sees it.
     */
    public void setCompany(@Nullable com.cylemex.worker.logic.model.bean.CompanyOrProjectItem Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * With a field count of 0, there are no observed fields to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under one lock keeps a set made during binding from being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String abbreviationName = null;
        int tvCurrenUseAndroidViewViewGONETvCurrenUseAndroidViewViewVISIBLE = 0;
        java.lang.String name = null;
        com.cylemex.worker.logic.model.bean.CompanyOrProjectItem company = mCompany;
        // A null item leaves select false, so tvCurrenUse is shown and both texts are cleared.
        boolean select = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (company != null) {
                    // read company.abbreviationName
                    abbreviationName = company.getAbbreviationName();
                    // read company.name
                    name = company.getName();
                    // read company.select
                    select = company.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(select) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read select ? View.GONE : View.VISIBLE
                tvCurrenUseAndroidViewViewGONETvCurrenUseAndroidViewViewVISIBLE = ((select) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvatar, abbreviationName);
            // Example: a selected item sets tvCurrenUse to GONE, which also drops its space from
            // the layout, and an unselected item sets it to VISIBLE.
            this.tvCurrenUse.setVisibility(tvCurrenUseAndroidViewViewGONETvCurrenUseAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, name);
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
