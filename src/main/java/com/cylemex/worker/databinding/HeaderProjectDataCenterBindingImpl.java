/*
 * Binds a balance summary to a project data-center header: construction days, remaining days with
 * a color, and the total output with a color. setBalanceSummary stores the value, sets bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x4, so mask 0x5 drives every view update in
 * executeBindings. That method copies and clears the flags under the object lock before reading
 * the summary.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class HeaderProjectDataCenterBindingImpl extends HeaderProjectDataCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Five views are found by id in slots 4 to 8. Among them is tvTotalOutputLabel, which has
        // no binding expression here.
        sViewsWithIds.put(R.id.tv_total_output_label, 4);
        sViewsWithIds.put(com.igexin.hwp.R.id.divider, 5);
        sViewsWithIds.put(R.id.ll_building_project, 6);
        sViewsWithIds.put(R.id.ll_finish_project, 7);
        sViewsWithIds.put(R.id.tv_day, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView constructionDaysView;
    @NonNull
    private final android.widget.TextView remainDaysView;

    public HeaderProjectDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array: 0 is the root, 1 to 3 are the tagged views, and 4 to 8
        // are the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeaderProjectDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments follows the base constructor: clTop is slot 0, divider 5, the two
        // LinearLayouts 6 and 7, tvDay 8, tvTotalOutput 1 and tvTotalOutputLabel 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the tagged views in slots 0 to 3; the id-mapped views keep
        // theirs.
        this.clTop.setTag(null);
        this.constructionDaysView = (android.widget.TextView) bindings[2];
        this.constructionDaysView.setTag(null);
        this.remainDaysView = (android.widget.TextView) bindings[3];
        this.remainDaysView.setTag(null);
        this.tvTotalOutput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all pending bits with refresh bit 0x4, which mask 0x5 matches, so
                // the first pass sets every bound view.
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
        // Only the ids routed to the two setters return true; any other id returns false.
        if (3 == variableId) {
            setBalanceSummary((com.cylemex.worker.logic.model.bean.BalanceSummary) variable);
        }
        else if (27 == variableId) {
            setProjectName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBalanceSummary(@Nullable com.cylemex.worker.logic.model.bean.BalanceSummary BalanceSummary) {
        this.mBalanceSummary = BalanceSummary;
        synchronized(this) {
            // Bit 0x1 passes mask 0x5, so the next pass re-reads all three summary fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setProjectName(@Nullable java.lang.String ProjectName) {
        this.mProjectName = ProjectName;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setter that runs during the pass sets fresh bits after this reset, so its change
            // is applied on another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.BalanceSummary balanceSummary = mBalanceSummary;
        java.lang.String balanceSummaryConstructionDays = null;
        java.lang.String balanceSummaryOutputBalance = null;
        java.lang.String outputBalanceText = null;
        boolean balanceSummaryOutputBalanceEqualsNull = false;
        java.lang.String balanceSummaryRemainDays = null;

        // Example: after setBalanceSummary, dirtyFlags is 0x1, and 0x1 & 0x5 = 0x1. A new binding
        // holds 0x4, and 0x4 & 0x5 = 0x4. Both cases enter this block.
        if ((dirtyFlags & 0x5L) != 0) {


            // For a null summary all three fields stay null. Only the output balance is swapped
            // for "--" below; both day texts receive null as it is.
            if (balanceSummary != null) {
                // read balanceSummary.constructionDays
                balanceSummaryConstructionDays = balanceSummary.getConstructionDays();
                // read balanceSummary.outputBalance
                balanceSummaryOutputBalance = balanceSummary.getOutputBalance();
                // read balanceSummary.remainDays
                balanceSummaryRemainDays = balanceSummary.getRemainDays();
            }


                // read balanceSummary.outputBalance == null
                balanceSummaryOutputBalanceEqualsNull = (balanceSummaryOutputBalance) == (null);
            // Bits 0x10 and 0x8 record the placeholder choice in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(balanceSummaryOutputBalanceEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // a missing output balance is shown as "--"
                outputBalanceText = ((balanceSummaryOutputBalanceEqualsNull) ? ("--") : (balanceSummaryOutputBalance));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.constructionDaysView, balanceSummaryConstructionDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainDaysView, balanceSummaryRemainDays);
            // The color adapter receives the raw remaining-days string, which can be null.
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterRemainingDayColor(this.remainDaysView, balanceSummaryRemainDays);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOutput, outputBalanceText);
            // The color is driven by the raw balance, not by the "--" placeholder text.
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindDataCenterColorLess(this.tvTotalOutput, balanceSummaryOutputBalance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
