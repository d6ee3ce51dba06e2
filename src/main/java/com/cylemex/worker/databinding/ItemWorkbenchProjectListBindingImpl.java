/*
 * Concrete binding for the project-list item: it maps five views, keeps a bit set of dirty flags
 * and, on each rebind, writes projectItem and viewModel data into the views. Setters and the
 * observed field only set bits and ask for a rebind; executeBindings later takes and clears all
 * bits under the lock and updates just the views whose inputs are dirty. The view model's
 * mIsCompanyOrProject field is observed through registration slot 0, so its changes return through
 * onFieldChange as flag 0x1. Flag 0x8 marks a full refresh.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWorkbenchProjectListBindingImpl extends ItemWorkbenchProjectListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id table, mapBindings gets nothing beyond the layout
        // itself to place the five views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemWorkbenchProjectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns five views: index 0 is the root ConstraintLayout, 2 and 3 go to the
        // base class, and 1 and 4 stay private here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWorkbenchProjectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observation slot that executeBindings fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.cylemex.android.common.widget.RoundAngleImageView) bindings[3]
            );
        // Each mapped view's tag is reset to null, and setRootTag then tags the root with this
        // binding.
        this.imgSelected.setTag(null);
        this.ivCompanyIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets flag 0x8 so the first executeBindings fills every view; the all-ones initial value
        // of mDirtyFlags is overwritten here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone matches both mask 0xa and mask 0xd, so every
                // view is recomputed.
                mDirtyFlags = 0x8L;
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
     * Routes a numeric id to its typed setter: 26 goes to setProjectItem, 38 to setViewModel, and
     * any other id returns false with no state changed. An object of the wrong type for a matched
     * id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setProjectItem((com.cylemex.worker.logic.model.bean.CompanyOrProjectItem) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProjectItem(@Nullable com.cylemex.worker.logic.model.bean.CompanyOrProjectItem ProjectItem) {
        this.mProjectItem = ProjectItem;
        synchronized(this) {
            // Flag 0x2 falls only inside mask 0xa, so a new item refreshes the selection marker,
            // icon image and name text but leaves the visibility pair alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls only inside mask 0xd, so a new model makes the next pass re-read and
            // re-register mIsCompanyOrProject.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the ObservableField registered in executeBindings; returning true
                // tells the base class that a rebind is needed.
                return onChangeViewModelMIsCompanyOrProject((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsCompanyOrProject(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMIsCompanyOrProject, int fieldId) {
        // Only fieldId 0, the id reported when the whole value changes, sets flag 0x1; any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags inside one lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.CompanyOrProjectItem projectItem = mProjectItem;
        java.lang.String projectItemName = null;
        com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel viewModel = mViewModel;
        boolean projectItemSelect = false;
        java.lang.String projectItemIcon = null;
        boolean viewModelMIsCompanyOrProjectGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMIsCompanyOrProject = null;
        boolean notViewModelMIsCompanyOrProjectGet = false;
        java.lang.Boolean viewModelMIsCompanyOrProjectBoxed = null;

        // Mask 0xa is projectItem (0x2) or a full refresh (0x8). With a null item, name and icon
        // stay null and select stays false, and those defaults are still written to the views.
        if ((dirtyFlags & 0xaL) != 0) {

                if (projectItem != null) {
                    // read projectItem.name
                    projectItemName = projectItem.getName();
                    // read projectItem.icon
                    projectItemIcon = projectItem.getIcon();
                    // read projectItem.isSelect()
                    projectItemSelect = projectItem.isSelect();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsCompanyOrProject
                    viewModelMIsCompanyOrProject = viewModel.getMIsCompanyOrProject();
                }
                // Runs even when the model is null, passing null, so whatever field slot 0
                // observed before is replaced and a discarded model's field no longer sets flag
                // 0x1.
                updateRegistration(0, viewModelMIsCompanyOrProject);

                if (viewModelMIsCompanyOrProject != null) {
                    // read viewModel.mIsCompanyOrProject.get()
                    viewModelMIsCompanyOrProjectBoxed = viewModelMIsCompanyOrProject.get();
                }

                // unbox viewModel.mIsCompanyOrProject.get(), null counts as false
                viewModelMIsCompanyOrProjectGet = ViewDataBinding.safeUnbox(viewModelMIsCompanyOrProjectBoxed);
                // read !viewModel.mIsCompanyOrProject.get()
                notViewModelMIsCompanyOrProjectGet = !viewModelMIsCompanyOrProjectGet;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The writes depend on which flags are set, not on whether values changed: after
            // setProjectItem, all three views are written again even for an identical item.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.imgSelected, projectItemSelect);
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImage(this.ivCompanyIcon, projectItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, projectItemName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two views always get opposite booleans: true gives the icon true and mboundView1
            // false, while false or null gives the icon false and mboundView1 true.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.ivCompanyIcon, viewModelMIsCompanyOrProjectGet);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.mboundView1, notViewModelMIsCompanyOrProjectGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIsCompanyOrProject
        flag 1 (0x2L): projectItem
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
