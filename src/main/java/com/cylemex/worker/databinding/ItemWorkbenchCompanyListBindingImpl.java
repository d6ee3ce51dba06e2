/*
 * Binds a CompanyOrProjectItem to a row with a rounded icon, a name text view and a selection mark
 * image. The icon and the mark are public superclass fields, while the root and the name view stay
 * private here. setCompany and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, reads the icon, the name and isSelect once, and then
 * calls bindImage, setText and showHide. Nothing inside the company is observed, so a change to
 * isSelect on the same object needs another setCompany or invalidateAll call to be shown.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a company with its icon, name and a mark while it is selected.
 */
public class ItemWorkbenchCompanyListBindingImpl extends ItemWorkbenchCompanyListBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemWorkbenchCompanyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the root ConstraintLayout, 1 the company icon, 2 the name text
        // and 3 the selection mark.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWorkbenchCompanyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.cylemex.android.common.widget.RoundAngleImageView) bindings[1]
            );
        // Tags are cleared after super returns, because super is what assigns these two fields.
        this.imgSelected.setTag(null);
        this.ivCompanyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright, which is enough to pass the 0x3 mask.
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
        // 7 is the only id accepted; any other id returns false.
        if (7 == variableId) {
            setCompany((com.cylemex.worker.logic.model.bean.CompanyOrProjectItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCompany(@Nullable com.cylemex.worker.logic.model.bean.CompanyOrProjectItem Company) {
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copy and reset happen under one lock, so a setCompany call made during the writes
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.CompanyOrProjectItem company = mCompany;
        java.lang.String companyIcon = null;
        java.lang.String companyName = null;
        // Defaults to false, so a null company passes false to showHide just as an unselected one
        // does.
        boolean companyIsSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (company != null) {
                // read company.icon
                companyIcon = company.getIcon();
                // read company.name
                companyName = company.getName();
                // read company.isSelect
                companyIsSelect = company.isSelect();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon string goes to bindImage unchanged, null included.
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImage(this.ivCompanyIcon, companyIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, companyName);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.imgSelected, companyIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): company
        flag 1 (0x2L): null
    flag mapping end*/
}
