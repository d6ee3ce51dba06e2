/*
 * Renders an Education into the item_education_list row: the education name goes into the TextView
 * and the select flag is passed to showHide along with the ImageView. Pending work is kept in
 * mDirtyFlags, where 0x1 means a new model was set and 0x2 means a full invalidation. setEducation
 * and invalidateAll raise a bit and request a rebind; executeBindings later copies and clears the
 * flags under the object lock before writing the views. No observable fields are registered, so
 * the views change only after another setEducation or invalidateAll.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEducationListBindingImpl extends ItemEducationListBinding  {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ItemEducationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the inflated tree: slot 0 is the root
        // LinearLayout, and slots 1 and 2 are the TextView and the ImageView; no include map or id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEducationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.btEducation.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the views are written even before any model is set, with a null
        // name and select false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; the 0x3 mask in
                // executeBindings treats either bit the same, so nothing is lost.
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
        // Accepts only id 10, the same id that setEducation reports through notifyPropertyChanged;
        // any other id returns false and leaves the binding untouched, and a value that is not an
        // Education throws ClassCastException here.
        if (10 == variableId) {
            setEducation((com.cylemex.worker.logic.model.bean.Education) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEducation(@Nullable com.cylemex.worker.logic.model.bean.Education Education) {
        this.mEducation = Education;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        // Schedules the pass instead of running it inline, so several sets before the next frame
        // cost a single executeBindings; executePendingBindings forces it to run at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the constructor registered zero local fields, so no field is ever
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a set arriving while the views are being
        // written raises its bit again and triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field childName
        java.lang.String childName = null;
        // field education
        com.cylemex.worker.logic.model.bean.Education education = mEducation;
        // field education.select
        boolean educationSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, childName stays null and educationSelect stays false, so the
            // TextView is set to null and showHide receives false.
            if (education != null) {
                // read education.educationName
                childName = education.getEducationName();
                // read education.select
                educationSelect = education.isSelect();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, childName);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.mboundView2, educationSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
