/*
 * Binds one SimpleProjectInfo to a row with a LinearLayout root, a name TextView and the
 * imgSelected mark. The constructor takes three views from mapBindings, hands slot 2 to the parent
 * constructor as imgSelected, then invalidates so the first frame binds. setProjectItem records
 * the item with dirty bit 0x1 and requests a rebind. executeBindings reads the name and isSelect,
 * sending the name to the text view and the selection state to showHide for the mark.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a project name with a mark while it is selected.
 */
public class ItemCompanyProjectListBindingImpl extends ItemCompanyProjectListBinding {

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

    public ItemCompanyProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: 0 is the root, 1 is the name text and 2 is the selection image passed
        // to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCompanyProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // The super constructor assigns imgSelected, so its tag can only be cleared after that
        // call returns.
        this.imgSelected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets exactly 0x2, the full-rebind bit, and replaces the all-ones start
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
        // Only variable id 26 is handled, the same id setProjectItem passes to
        // notifyPropertyChanged. Other ids return false.
        if (26 == variableId) {
            setProjectItem((com.cylemex.worker.logic.model.bean.SimpleProjectInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProjectItem(@Nullable com.cylemex.worker.logic.model.bean.SimpleProjectInfo ProjectItem) {
        this.mProjectItem = ProjectItem;
        synchronized(this) {
            // For example, after construction the flags are 0x2 and this makes them 0x3. The 0x3
            // mask passes in either case.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // The snapshot and the reset happen under one lock, so a later setProjectItem
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.SimpleProjectInfo projectItem = mProjectItem;
        java.lang.String projectItemName = null;
        java.lang.Boolean projectItemIsSelect = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the name becomes null, which clears the text, and isSelect stays
            // null.
            if (projectItem != null) {
                // read projectItem.name
                projectItemName = projectItem.getName();
                // read projectItem.isSelect
                projectItemIsSelect = projectItem.isSelect();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, projectItemName);
            // safeUnbox turns a null Boolean into false, so a missing item or a null isSelect both
            // pass false to showHide instead of throwing on unboxing.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.imgSelected, androidx.databinding.ViewDataBinding.safeUnbox(projectItemIsSelect));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): projectItem
        flag 1 (0x2L): null
    flag mapping end*/
}
