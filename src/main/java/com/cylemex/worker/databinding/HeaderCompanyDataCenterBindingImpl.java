/*
 * Binds a status code and a balance summary to a company data-center header: one label picked by
 * status, plus a total-output text and two project-count texts. Each setter stores its value, sets
 * a dirty bit and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose mask matches. Bit 0x1 belongs to status, 0x2 to the
 * summary and 0x8 to a full refresh. The masks 0x9 and 0xa each include the refresh bit, so
 * invalidateAll redraws every bound view.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.igexin.hwp.R;

public class HeaderCompanyDataCenterBindingImpl extends HeaderCompanyDataCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id, and the number is their slot in the
        // bindings array. Slots 5 to 7 must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(com.cylemex.worker.R.id.ll_building_project, 6);
        sViewsWithIds.put(com.cylemex.worker.R.id.ll_finish_project, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView buildingCountView;
    @NonNull
    private final android.widget.TextView finishCountView;

    public HeaderCompanyDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slot 0 is the root, slots 1 to 4 are the views tagged
        // in the layout, and slots 5 to 7 are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeaderCompanyDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags that located the bound views are cleared once each view has been
        // captured; the id-mapped views keep theirs.
        this.clTop.setTag(null);
        this.buildingCountView = (android.widget.TextView) bindings[3];
        this.buildingCountView.setTag(null);
        this.finishCountView = (android.widget.TextView) bindings[4];
        this.finishCountView.setTag(null);
        this.tvTotalOutput.setTag(null);
        this.tvTotalOutputLabel.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones value with only the
                // refresh bit. Bit 0x8 passes both the 0x9 and 0xa tests, so the next pass sets
                // every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while a setter or invalidateAll has marked work that executeBindings
            // has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false, so the caller learns that the variable is not part of
        // this layout. A known id with a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setStatus((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setBalanceSummary((com.cylemex.worker.logic.model.bean.BalanceSummary) variable);
        }
        else if (8 == variableId) {
            setCompanyName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 only passes mask 0x9, so a status change refreshes the label without
            // re-reading the summary.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setBalanceSummary(@Nullable com.cylemex.worker.logic.model.bean.BalanceSummary BalanceSummary) {
        this.mBalanceSummary = BalanceSummary;
        synchronized(this) {
            // Bit 0x2 only passes mask 0xa, so a new summary refreshes the three texts and the
            // color but leaves the label alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setCompanyName(@Nullable java.lang.String CompanyName) {
        this.mCompanyName = CompanyName;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        com.cylemex.worker.logic.model.bean.BalanceSummary balanceSummary = mBalanceSummary;
        boolean safeUnboxStatusEq0 = false;
        java.lang.String statusLabel = null;
        java.lang.String balanceSummaryOutputBalance = null;
        boolean balanceSummaryOutputBalanceEqualsNull = false;
        java.lang.String outputBalanceText = null;
        java.lang.String balanceSummaryCompletedProjectCount = null;
        boolean balanceSummaryCompletedProjectCountEqualsNull = false;
        java.lang.String completedProjectCountText = null;
        java.lang.String balanceSummaryConstructionProjectCount = null;
        boolean balanceSummaryConstructionProjectCountEqualsNull = false;
        java.lang.String constructionProjectCountText = null;

        // Example: after only setStatus, dirtyFlags is 0x1. Then 0x1 & 0x9 = 0x1, so this block
        // runs, while 0x1 & 0xa = 0 skips the summary blocks and leaves those views untouched.
        if ((dirtyFlags & 0x9L) != 0) {

                // read safeUnbox(status) == 0
                safeUnboxStatusEq0 = (androidx.databinding.ViewDataBinding.safeUnbox(status)) == (0);
            // safeUnbox turns a null status into 0, so a missing status shows the building string,
            // and any other value, such as 2, shows the finish string. Bits 0x80 and 0x40 record
            // the branch in the local copy only.
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxStatusEq0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read safeUnbox(status) == 0 ? data_center_summary_building : data_center_summary_finish
                statusLabel = ((safeUnboxStatusEq0) ? (tvTotalOutputLabel.getResources().getString(com.cylemex.worker.R.string.data_center_summary_building)) : (tvTotalOutputLabel.getResources().getString(com.cylemex.worker.R.string.data_center_summary_finish)));
        }
        // For a null summary the reads are skipped, and all three fields stay null, so each one
        // later shows "--".
        if ((dirtyFlags & 0xaL) != 0) {

            if (balanceSummary != null) {
                // read balanceSummary.outputBalance
                balanceSummaryOutputBalance = balanceSummary.getOutputBalance();
                // read balanceSummary.completedProjectCount
                balanceSummaryCompletedProjectCount = balanceSummary.getCompletedProjectCount();
                // read balanceSummary.constructionProjectCount
                balanceSummaryConstructionProjectCount = balanceSummary.getConstructionProjectCount();
            }

                // These null tests choose between the placeholder and the real value below. Bits
                // 0x10 to 0x800 note each choice in the local copy only.
                balanceSummaryOutputBalanceEqualsNull = (balanceSummaryOutputBalance) == (null);
                balanceSummaryCompletedProjectCountEqualsNull = (balanceSummaryCompletedProjectCount) == (null);
                balanceSummaryConstructionProjectCountEqualsNull = (balanceSummaryConstructionProjectCount) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(balanceSummaryOutputBalanceEqualsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(balanceSummaryCompletedProjectCountEqualsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(balanceSummaryConstructionProjectCountEqualsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

                // missing values are shown as "--"
                outputBalanceText = ((balanceSummaryOutputBalanceEqualsNull) ? ("--") : (balanceSummaryOutputBalance));
                constructionProjectCountText = ((balanceSummaryConstructionProjectCountEqualsNull) ? ("--") : (balanceSummaryConstructionProjectCount));
                completedProjectCountText = ((balanceSummaryCompletedProjectCountEqualsNull) ? ("--") : (balanceSummaryCompletedProjectCount));
        }

        // All four view updates run together whenever the summary bit or the refresh bit is
        // pending.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildingCountView, constructionProjectCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishCountView, completedProjectCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOutput, outputBalanceText);
            // The color adapter receives the raw balance, which can be null, and not the "--" text
            // shown in the view.
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterColorLess(this.tvTotalOutput, balanceSummaryOutputBalance);
        }
        // The label is set only when the status or refresh bit is pending, from the statusLabel
        // computed under the same mask.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOutputLabel, statusLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
