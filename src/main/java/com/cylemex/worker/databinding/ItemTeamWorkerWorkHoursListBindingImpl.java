/*
 * Shows one WorkerTeamInfoItem in a five-view row: a circular head photo, then text views for the
 * name, the worker type and the total working hours. setWorkHours and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings swaps those bits for zero under the lock,
 * reads the four properties once and writes all views together. The hours arrive as a nullable
 * Double and are turned into text only at write time. Nothing inside the item is observed, so
 * edits to it need another setWorkHours or invalidateAll call to show.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a worker of the team with avatar, type and working hours.
 */
public class ItemTeamWorkerWorkHoursListBindingImpl extends ItemTeamWorkerWorkHoursListBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemTeamWorkerWorkHoursListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are used: 0 is the root LinearLayout, 1 the ImageView for the photo, and 2 to
        // 4 the name, type and hours text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamWorkerWorkHoursListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned and sets bit 0x2, so the first pass clears the
        // views even if no item is ever set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id matched here, and it is the same one setWorkHours announces through
        // notifyPropertyChanged.
        if (41 == variableId) {
            setWorkHours((com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWorkHours(@Nullable com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem WorkHours) {
        this.mWorkHours = WorkHours;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            // The snapshot and the reset share one lock, so a setter call that lands during the
            // writes leaves a fresh bit and a new rebind request behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem workHours = mWorkHours;
        java.lang.String workHoursHeadPhoto = null;
        java.lang.String workHoursName = null;
        java.lang.String workHoursWorkerTypeText = null;
        // Kept as a boxed Double so a missing value stays null instead of becoming 0.
        java.lang.Double workHoursTotalWorkingHours = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (workHours != null) {
                // read workHours.headPhoto
                workHoursHeadPhoto = workHours.getHeadPhoto();
                // read workHours.name
                workHoursName = workHours.getName();
                // read workHours.workerTypeText
                workHoursWorkerTypeText = workHours.getWorkerTypeText();
                // read workHours.totalWorkingHours
                workHoursTotalWorkingHours = workHours.getTotalWorkingHours();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The head photo string is handed to bindCircleImage unchanged, including when it is
            // null.
            com.cylemex.android.common.binding.BindingAdaptersKt.bindCircleImage(this.mboundView1, workHoursHeadPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, workHoursName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, workHoursWorkerTypeText);
            // Example: String.valueOf turns 7.5 into "7.5" and 8.0 into "8.0". A null value, or a
            // null item, clears the text rather than showing "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, workHoursTotalWorkingHours == null ? null : java.lang.String.valueOf(workHoursTotalWorkingHours));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workHours
        flag 1 (0x2L): null
    flag mapping end*/
}
