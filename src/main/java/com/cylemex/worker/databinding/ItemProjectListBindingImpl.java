/*
 * Shows a ProjectInfo in a list row: its name as the title, its project icon as a drawable in the
 * avatar view, and the current-use label only when the project is selected. setProject stores the
 * bean and marks it dirty. executeBindings later takes and clears the flags under a lock and
 * writes all three views. invalidateAll and hasPendingBindings share that flag field.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemProjectListBindingImpl extends ItemProjectListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so all four slots are filled from bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 means a new project and bit 0x2 means a full refresh; all bits stay set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the avatar, slot 3 the current-use label and slot 2 the title; slot 0, the
        // root, is kept below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAvatar.setTag(null);
        this.tvCurrenUse.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with no project, giving a null title, icon id 0 and a GONE label.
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
        // Only id 25 is accepted; any other id returns false.
        if (25 == variableId) {
            setProject((com.cylemex.worker.logic.model.bean.ProjectInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProject(@Nullable com.cylemex.worker.logic.model.bean.ProjectInfo Project) {
        this.mProject = Project;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches, then queues a rebind instead of
        // writing the views now.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a project set mid-pass raises a new bit and
            // gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int projectProjectIconProjectSelectViewGONEViewVISIBLE = 0;
        int projectProjectIcon = 0;
        com.cylemex.worker.logic.model.bean.ProjectInfo project = mProject;
        java.lang.String projectName = null;
        boolean projectSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null project leaves the name null, select false and the icon id 0.
                if (project != null) {
                    // read project.name
                    projectName = project.getName();
                    // read project.select
                    projectSelect = project.isSelect();
                    // read project.projectIcon
                    projectProjectIcon = project.getProjectIcon();
                }
            // Records in the local flag copy whether the project is selected (0x8) or not (0x4);
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(projectSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read project.select ? View.VISIBLE : View.GONE
            projectProjectIconProjectSelectViewGONEViewVISIBLE = ((projectSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A selected project gives View.VISIBLE, and any other case gives View.GONE. For example,
        // isSelect() returning false hides the label and frees its layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon id is passed unchanged to bindImageWithDrawableId, including 0 when there
            // is no project.
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImageWithDrawableId(this.tvAvatar, projectProjectIcon);
            this.tvCurrenUse.setVisibility(projectProjectIconProjectSelectViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, projectName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to handle.
        return false;
    }
}
