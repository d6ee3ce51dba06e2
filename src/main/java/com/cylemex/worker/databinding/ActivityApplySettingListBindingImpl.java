/*
 * Keeps the apply-setting list views in step with an ApplySettingListViewModel by re-applying its
 * mIsEdit flag whenever the view model or that observable changes. setViewModel and onFieldChange
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers the observer on the current mIsEdit field, and passes the flag or its negation to
 * showHide for five views. Every read and write of mDirtyFlags happens inside synchronized(this),
 * so a change that arrives during a bind keeps its bit for the next pass.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class ActivityApplySettingListBindingImpl extends ActivityApplySettingListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The id table puts the four views that need only a lookup
        // at binding indices 6 to 9, after the root at 0 and the five views whose state
        // executeBindings sets at 1 to 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.rl_top, 7);
        sViewsWithIds.put(R.id.recycler_apply_setting_common_list, 8);
        sViewsWithIds.put(R.id.recycler_apply_setting_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityApplySettingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 10-slot array, indices 0 to 9, which the private
        // constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityApplySettingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields and matches the single slot 0 that
        // executeBindings uses for mIsEdit.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags of the root and of the five views that executeBindings updates, once
        // mapping has finished with them.
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        this.tvEditTitle.setTag(null);
        this.tvFinish.setTag(null);
        this.tvTitle.setTag(null);
        this.viewLine.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass applies state even before any view model is
        // set. With a null view model, that pass treats the flag as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing into it, which also discards the all-ones
                // starting value. 0x4 falls inside the 0x7 test in executeBindings, so this one
                // bit forces a full rebind.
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
        // 38 is the variable id routed to the view model. Any other id returns false, telling the
        // caller the variable does not belong to this layout.
        if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings re-read mIsEdit from the new view model and
            // move the observer registration onto it.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable id 38 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered in executeBindings for viewModel.mIsEdit, so its
                // object is that ObservableField.
                return onChangeViewModelMIsEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMIsEdit, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the dirty bit and returns true, which asks the base for a
            // rebind; any other id returns false and changes nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the mask in one locked step keeps any flag set during the bind
        // below for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelMIsEditGetBoxed = null;
        boolean viewModelMIsEditGet = false;
        boolean notViewModelMIsEditGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMIsEdit = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mIsEdit
                    viewModelMIsEdit = viewModel.getMIsEdit();
                }
                // Runs even when viewModelMIsEdit is null, so slot 0 never keeps an observer on
                // the field of a previous view model.
                updateRegistration(0, viewModelMIsEdit);

                if (viewModelMIsEdit != null) {
                    // read viewModel.mIsEdit.get()
                    viewModelMIsEditGetBoxed = viewModelMIsEdit.get();
                }

                // safeUnbox turns a null Boolean into false. A missing view model, a missing
                // mIsEdit and an unset value all count as not editing.
                viewModelMIsEditGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMIsEditGetBoxed);
                notViewModelMIsEditGet = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelMIsEditGet);
        }
        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 is 2, so this block runs.
        // With mIsEdit true, tvEditTitle and tvFinish get true, while tvEdit, tvTitle and viewLine
        // get false.
        if ((dirtyFlags & 0x7L) != 0) {
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvEdit, notViewModelMIsEditGet);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvEditTitle, viewModelMIsEditGet);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvFinish, viewModelMIsEditGet);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.tvTitle, notViewModelMIsEditGet);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.viewLine, notViewModelMIsEditGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mIsEdit
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
