/*
 * Binds a list row to a work-footprint record. setWorkFootprintInfo stores the record, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later copies the project name and team name into
 * tvName and tvTeam. Dirty bits sit in mDirtyFlags under this object's lock, and invalidateAll
 * sets bit 0x4 to force a full pass.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class AdapterItemWorkerInfoBindingImpl extends AdapterItemWorkerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the head image is found by id, in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AdapterItemWorkerInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 and 2 are the two text views, and 3 is the head
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterItemWorkerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTeam.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 is the full-refresh bit and the 0x5
                // masks in executeBindings accept it.
                mDirtyFlags = 0x4L;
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
        // Ids 40 and 38 come from the binding variable table; any other id changes nothing and
        // returns false.
        if (40 == variableId) {
            setWorkFootprintInfo((com.cylemex.worker.logic.model.bean.MineWorkFootprintResp) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkFootprintInfo(@Nullable com.cylemex.worker.logic.model.bean.MineWorkFootprintResp WorkFootprintInfo) {
        this.mWorkFootprintInfo = WorkFootprintInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel ViewModel) {
        // No dirty bit is set and no rebind follows, so a new view model alone does not change
        // what the row shows.
        this.mViewModel = ViewModel;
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.MineWorkFootprintResp workFootprintInfo = mWorkFootprintInfo;
        java.lang.String workFootprintInfoProjectName = null;
        java.lang.String workFootprintInfoTeamName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null record leaves both strings null, which clears the text views. Example:
                // after the setter the flags are 0x1, and 0x1 & 0x5 is non-zero, so the text is
                // written; 0x2 alone would skip it.
                if (workFootprintInfo != null) {
                    // read workFootprintInfo.projectName
                    workFootprintInfoProjectName = workFootprintInfo.getProjectName();
                    // read workFootprintInfo.teamName
                    workFootprintInfoTeamName = workFootprintInfo.getTeamName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, workFootprintInfoProjectName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeam, workFootprintInfoTeamName);
        }
    }
    /**
     * Field initializers run right after the superclass constructor, so the constructor's
     * invalidateAll always replaces this value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
