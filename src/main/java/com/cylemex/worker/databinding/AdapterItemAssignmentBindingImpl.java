/*
 * Fills an assignment row from an AssignmentListResp: the name goes to tvLabel, the title to
 * tvName and the time to tvAddress. setAssignmentListResp stores the row, sets flag 0x1 and
 * requests a rebind. executeBindings takes the flags and clears them under the lock, then copies
 * the three strings when flag 0x1 or the invalidate flag 0x2 is set. The view model is accepted
 * through setVariable but is only stored: it raises no flag and requests no rebind, and no binding
 * reads it.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows an assignment row: type name on the label, title and time.
 */
public class AdapterItemAssignmentBindingImpl extends AdapterItemAssignmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id lookups, so all four slots are found through the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterItemAssignmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root and 1 to 3 are the TextViews, which are passed to
        // the base class in the order 3, 1, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterItemAssignmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.tvAddress.setTag(null);
        this.tvLabel.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. Masked with 0x3 in executeBindings, it forces all
                // three texts to be written even when no row was set, in which case each text
                // becomes null.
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
        // Any id other than 38 or 2 returns false and leaves both fields as they were.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.AssignmentListViewModel) variable);
        }
        else if (2 == variableId) {
            setAssignmentListResp((com.cylemex.worker.logic.model.bean.AssignmentListResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.AssignmentListViewModel ViewModel) {
        // The value is only stored: no flag is raised and no rebind is requested, so this call
        // alone never refreshes the row.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAssignmentListResp(@Nullable com.cylemex.worker.logic.model.bean.AssignmentListResp AssignmentListResp) {
        this.mAssignmentListResp = AssignmentListResp;
        synchronized(this) {
            // Flags only accumulate here with OR and are cleared in executeBindings, so several
            // sets before one pass cause a single write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Copying and zeroing the flags under the lock means a setter that runs during this
            // pass raises a fresh flag and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.AssignmentListResp assignmentListResp = mAssignmentListResp;
        java.lang.String assignmentListRespName = null;
        java.lang.String assignmentListRespTitle = null;
        java.lang.String assignmentListRespTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null row leaves all three strings null, which clears the texts.
            if (assignmentListResp != null) {
                // read assignmentListResp.name
                assignmentListRespName = assignmentListResp.getName();
                // read assignmentListResp.title
                assignmentListRespTitle = assignmentListResp.getTitle();
                // read assignmentListResp.time
                assignmentListRespTime = assignmentListResp.getTime();
            }
        }
        // Worked example: after only setAssignmentListResp, dirtyFlags is 0x1, and 0x1 & 0x3 is
        // nonzero, so the texts are set. A pass with dirtyFlags 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, assignmentListRespName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, assignmentListRespTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, assignmentListRespTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assignmentListResp
        flag 1 (0x2L): null
    flag mapping end*/
}
