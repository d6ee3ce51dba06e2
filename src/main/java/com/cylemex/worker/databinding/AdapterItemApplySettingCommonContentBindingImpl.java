/*
 * Implements the apply-setting list entry binding, driving five views from the item and from the
 * view model's two observable booleans. Setters and observable changes each set one dirty bit and
 * request a rebind. executeBindings copies the bits, reads only the values it needs, and updates
 * each group of views only when a bit it depends on is set. Listener registration for the two
 * observables is renewed on every pass against the current view model's fields. The flag mapping
 * at the end lists what each bit stands for.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterItemApplySettingCommonContentBindingImpl extends AdapterItemApplySettingCommonContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_top has no binding tag, so it is found by id and placed in slot 6, after the tagged
        // views in slots 1 to 5.
        sViewsWithIds.put(com.cylemex.worker.R.id.cl_top, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AdapterItemApplySettingCommonContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, five tagged views in 1 to 5, and cl_top in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdapterItemApplySettingCommonContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 reserves the two observable slots used by updateRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBizNum.setTag(null);
        this.tvRedDot.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask tested in executeBindings, so it refreshes all
                // views.
                mDirtyFlags = 0x10L;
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
        // Id 1 routes to the item setter and id 38 to the view model setter; any other id returns
        // false.
        if (1 == variableId) {
            setApplySettingCommonListItem((com.cylemex.worker.logic.model.ApplySettingCommonListItem) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setApplySettingCommonListItem(@Nullable com.cylemex.worker.logic.model.ApplySettingCommonListItem ApplySettingCommonListItem) {
        this.mApplySettingCommonListItem = ApplySettingCommonListItem;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x14 and 0x1f, so a new item refreshes the icon, the title
            // and both counters, but not the edit icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x1a and 0x1f, so a new view model refreshes the edit icon
            // and both counters, but not the icon or title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isRedDot and 1 for mIsEdit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRedDot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMIsEdit((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRedDot(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRedDot, int fieldId) {
        // Only a fieldId of 0 marks the binding dirty. Returning true tells the base class a
        // change was taken.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMIsEdit(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelMIsEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds masks 0x1a and 0x1f, so an mIsEdit change refreshes the edit
                    // icon and both counters.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets changes made during the pass set bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String applySettingCommonListItemName = null;
        java.lang.Integer applySettingCommonListItemNumShowType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRedDot = null;
        java.lang.String applySettingCommonListItemIcon = null;
        java.lang.Integer applySettingCommonListItemNum = null;
        com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelMIsEdit = null;
        com.cylemex.worker.logic.model.ApplySettingCommonListItem applySettingCommonListItem = mApplySettingCommonListItem;
        java.lang.Boolean viewModelIsRedDotGet = null;
        java.lang.Boolean viewModelMIsEditGet = null;
        boolean viewModelIsRedDotGetUnboxed = false;
        boolean viewModelMIsEditGetUnboxed = false;
        boolean viewModelIsRedDotGetNot = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {

                if (applySettingCommonListItem != null) {
                    // read applySettingCommonListItem.name
                    applySettingCommonListItemName = applySettingCommonListItem.getName();
                    // read applySettingCommonListItem.icon
                    applySettingCommonListItemIcon = applySettingCommonListItem.getIcon();
                }
            }

                // Unlike name and icon, num and numShowType are read on every pass, since any
                // dirty bit reaches the counter updates that use them.
                if (applySettingCommonListItem != null) {
                    // read applySettingCommonListItem.numShowType
                    applySettingCommonListItemNumShowType = applySettingCommonListItem.getNumShowType();
                    // read applySettingCommonListItem.num
                    applySettingCommonListItemNum = applySettingCommonListItem.getNum();
                }

            // With a null view model, both observables stay null and updateRegistration below is
            // called with null for both slots.
            if (viewModel != null) {
                // read viewModel.isRedDot
                viewModelIsRedDot = viewModel.isRedDot();
                // read viewModel.mIsEdit
                viewModelMIsEdit = viewModel.getMIsEdit();
            }
            // Ties slots 0 and 1 to whatever fields the current view model returns, so
            // onFieldChange hears from those fields.
            updateRegistration(0, viewModelIsRedDot);
            updateRegistration(1, viewModelMIsEdit);


            if (viewModelIsRedDot != null) {
                // read viewModel.isRedDot.get()
                viewModelIsRedDotGet = viewModelIsRedDot.get();
            }
            if (viewModelMIsEdit != null) {
                // read viewModel.mIsEdit.get()
                viewModelMIsEditGet = viewModelMIsEdit.get();
            }


            // safeUnbox turns null into false. With no view model, isRedDot reads false, its
            // negation true, and edit mode false.
            viewModelIsRedDotGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRedDotGet);
            viewModelMIsEditGetUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMIsEditGet);
            // read !viewModel.isRedDot.get()
            viewModelIsRedDotGetNot = !viewModelIsRedDotGetUnboxed;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.cylemex.android.common.binding.BindingAdaptersKt.bindRoundedImage(this.ivIcon, applySettingCommonListItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, applySettingCommonListItemName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Shows or hides the edit icon from mIsEdit alone.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.mboundView2, viewModelMIsEditGetUnboxed);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The two counters get opposite flags: tvBizNum receives the negated red-dot value and
            // tvRedDot the plain one, each with the same num, numShowType and edit state. For
            // example, isRedDot true gives tvBizNum false and tvRedDot true.
            com.cylemex.android.common.binding.BindingAdaptersKt.redDotVisibleGone(this.tvBizNum, viewModelIsRedDotGetNot, applySettingCommonListItemNum, applySettingCommonListItemNumShowType, viewModelMIsEditGetUnboxed);
            com.cylemex.android.common.binding.BindingAdaptersKt.redDotVisibleGone(this.tvRedDot, viewModelIsRedDotGetUnboxed, applySettingCommonListItemNum, applySettingCommonListItemNumShowType, viewModelMIsEditGetUnboxed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRedDot
        flag 1 (0x2L): viewModel.mIsEdit
        flag 2 (0x4L): applySettingCommonListItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
