/*
 * Puts a WorkbenchTopInfoResp into five TextViews and keeps them current as its five
 * ObservableField<String> members change. Each field has an observable slot (0 to 4) and a dirty
 * bit (0x1 to 0x10). Replacing the whole model sets 0x20, and a full invalidation sets 0x40.
 * setTopInfo and onFieldChange only set bits. executeBindings later takes and clears the bits
 * under the lock, re-reads and re-registers only the fields whose mask matches, then writes only
 * those texts. The six views with ids fill slots 6 to 11 and are handed to the parent without
 * being bound.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Shows the observable texts of the workbench top info; the approval counts are set by the holder.
 */
public class HeaderWorkbenchBindingImpl extends HeaderWorkbenchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the expression TextViews, which have no ids, so the id-bearing views
        // start at slot 6.
        sViewsWithIds.put(R.id.ll_my_sponsor, 6);
        sViewsWithIds.put(R.id.tv_my_sponsor_count, 7);
        sViewsWithIds.put(R.id.ll_my_todo, 8);
        sViewsWithIds.put(R.id.tv_my_todo_count, 9);
        sViewsWithIds.put(R.id.ll_my_cc, 10);
        sViewsWithIds.put(R.id.tv_my_cc_count, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public HeaderWorkbenchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, five expression TextViews and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderWorkbenchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, one per ObservableField read in executeBindings; the views follow
        // the parent's parameter order, so llMyCc comes from slot 10 and tvMyCcCount from slot 11.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so a full invalidation refreshes
                // all five texts.
                mDirtyFlags = 0x40L;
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
        // 34 is the id that setTopInfo passes to notifyPropertyChanged; any other id returns false
        // and sets nothing.
        if (34 == variableId) {
            setTopInfo((com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopInfo(@Nullable com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp TopInfo) {
        // Stored before the bit is set, so the pass the bit triggers reads the new model.
        this.mTopInfo = TopInfo;
        synchronized(this) {
            // 0x20 is in all five masks, so a new model re-reads every field and moves each
            // listener to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1<<n. Example: a change on slot 3 (mCurrentUser) sets 0x8, which only
        // the 0x68 mask matches, so only mboundView4 is rewritten.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // Slots outside 0 to 4 set no bit and report false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change that
            // arrives while the views are being written sets fresh bits for the next pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block works from the same model even if setTopInfo runs during the
        // pass.
        com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp topInfo = mTopInfo;
        androidx.databinding.ObservableField<java.lang.String> topInfoMOrganizationLabel = null;
        java.lang.String topInfoMOrganizationLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> topInfoMCurrentOrganization = null;
        java.lang.String topInfoMCurrentOrganizationGet = null;
        androidx.databinding.ObservableField<java.lang.String> topInfoMChangeOrganizationLabel = null;
        java.lang.String topInfoMChangeOrganizationLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> topInfoMCurrentUser = null;
        java.lang.String topInfoMCurrentUserGet = null;
        androidx.databinding.ObservableField<java.lang.String> topInfoMFormateTime = null;
        java.lang.String topInfoMFormateTimeGet = null;
        // 0x61 matches a full refresh (0x40), a new model (0x20) or this field's own change (0x1).
        if ((dirtyFlags & 0x61L) != 0) {
            if (topInfo != null) {
                // read topInfo.mOrganizationLabel
                topInfoMOrganizationLabel = topInfo.getMOrganizationLabel();
            }
            // Runs even when the field is null, so slot 0 always follows the current model's field
            // rather than an old one.
            updateRegistration(0, topInfoMOrganizationLabel);
            // A null model or a null field leaves the text null, and null is what gets written.
            if (topInfoMOrganizationLabel != null) {
                topInfoMOrganizationLabelGet = topInfoMOrganizationLabel.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            if (topInfo != null) {
                // read topInfo.mCurrentOrganization
                topInfoMCurrentOrganization = topInfo.getMCurrentOrganization();
            }
            updateRegistration(1, topInfoMCurrentOrganization);
            if (topInfoMCurrentOrganization != null) {
                topInfoMCurrentOrganizationGet = topInfoMCurrentOrganization.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            if (topInfo != null) {
                // read topInfo.mChangeOrganizationLabel
                topInfoMChangeOrganizationLabel = topInfo.getMChangeOrganizationLabel();
            }
            updateRegistration(2, topInfoMChangeOrganizationLabel);
            if (topInfoMChangeOrganizationLabel != null) {
                topInfoMChangeOrganizationLabelGet = topInfoMChangeOrganizationLabel.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (topInfo != null) {
                // read topInfo.mCurrentUser
                topInfoMCurrentUser = topInfo.getMCurrentUser();
            }
            updateRegistration(3, topInfoMCurrentUser);
            if (topInfoMCurrentUser != null) {
                topInfoMCurrentUserGet = topInfoMCurrentUser.get();
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            if (topInfo != null) {
                // read topInfo.mFormateTime
                topInfoMFormateTime = topInfo.getMFormateTime();
            }
            updateRegistration(4, topInfoMFormateTime);
            if (topInfoMFormateTime != null) {
                topInfoMFormateTimeGet = topInfoMFormateTime.get();
            }
        }
        // All writes follow all reads, each under the same mask as its read, so a text is set only
        // when its value was just re-read.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, topInfoMOrganizationLabelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, topInfoMCurrentOrganizationGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, topInfoMChangeOrganizationLabelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, topInfoMCurrentUserGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, topInfoMFormateTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topInfo.mOrganizationLabel
        flag 1 (0x2L): topInfo.mCurrentOrganization
        flag 2 (0x4L): topInfo.mChangeOrganizationLabel
        flag 3 (0x8L): topInfo.mCurrentUser
        flag 4 (0x10L): topInfo.mFormateTime
        flag 5 (0x20L): topInfo
        flag 6 (0x40L): null
    flag mapping end*/
}
