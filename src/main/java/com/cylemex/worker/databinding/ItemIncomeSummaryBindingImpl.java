/*
 * Formats an IncomeSummary into the income summary card. The bid price becomes a decimal string,
 * and the received, unreceived and partyAOutputAmount values are shown as given or as "--" when
 * null. The engineering and other incomes are inserted into string resources. setIncomeSummary and
 * invalidateAll raise a bit in mDirtyFlags (0x1 for a new model, 0x2 for a full invalidation) and
 * request a rebind. executeBindings copies and clears the flags, derives every display string from
 * the model and then writes six TextViews. No fields are observed, so edits inside an
 * IncomeSummary need another setIncomeSummary or invalidateAll to appear.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ItemIncomeSummaryBindingImpl extends ItemIncomeSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are found only by id get slots 7 to 12. Slots 0 to 6 hold the root and the
        // six TextViews that mapBindings finds through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_label_receive, 7);
        sViewsWithIds.put(R.id.middle_divider, 8);
        sViewsWithIds.put(R.id.ll_bid_price, 9);
        sViewsWithIds.put(R.id.tv_bid_price, 10);
        sViewsWithIds.put(R.id.ll_part_a_output_amount, 11);
        sViewsWithIds.put(R.id.ll_un_receive_amount, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemIncomeSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, one for each view that the constructor below
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemIncomeSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field mapping: 0 root, 9 llBidPrice, 11 llPartAOutputAmount, 12
        // llUnReceiveAmount, 8 middleDivider, 10 tvBidPrice, 2 tvEngineerIncome, 7 tvLabelReceive,
        // 3 tvOtherIncome, 1 tvTotalValue. Slots 4 to 6 are kept only in this class, as
        // mboundView4 to mboundView6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the root and of each TextView written below, now that mapBindings has
        // located them; the id-only views in slots 7 to 12 are not touched.
        this.clTotalOutputGroup.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEngineerIncome.setTag(null);
        this.tvOtherIncome.setTag(null);
        this.tvTotalValue.setTag(null);
        setRootTag(root);
        // Requests a first pass so the card shows "--" and "0.0" even before any IncomeSummary is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 with 0x2; since executeBindings tests the 0x3 mask,
                // either bit causes the same full recomputation.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is handled, the id that setIncomeSummary reports through
        // notifyPropertyChanged. Other ids return false, and a value that is not an IncomeSummary
        // throws ClassCastException at the cast.
        if (12 == variableId) {
            setIncomeSummary((com.cylemex.worker.logic.model.bean.IncomeSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncomeSummary(@Nullable com.cylemex.worker.logic.model.bean.IncomeSummary IncomeSummary) {
        this.mIncomeSummary = IncomeSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // Scheduled rather than run inline, so several sets in one frame cause a single
        // executeBindings; executePendingBindings can be used to run it immediately.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False every time: the constructor registered zero local fields, so no field listener
        // exists.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setIncomeSummary that arrives during the
            // view writes raise its bit again, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field childTotal
        java.lang.String childTotal = null;
        // field childLaborCost
        java.lang.String childLaborCost = null;
        // field layoutRes2IncomeSummaryEngineeringIncome
        java.lang.String layoutRes2IncomeSummaryEngineeringIncome = null;
        // field incomeSummary
        com.cylemex.worker.logic.model.bean.IncomeSummary incomeSummary = mIncomeSummary;
        // field incomeSummary.engineeringIncome
        java.lang.String incomeSummaryEngineeringIncome = null;
        // field incomeSummary.otherIncome
        java.lang.String incomeSummaryOtherIncome = null;
        // field incomeSummary.partyAOutputAmount
        java.lang.String incomeSummaryPartyAOutputAmount = null;
        // field layoutRes2IncomeSummaryOtherIncome
        java.lang.String layoutRes2IncomeSummaryOtherIncome = null;
        // field incomeSummary.bidPrice
        double incomeSummaryBidPrice = 0.0;
        // field layoutRes3IncomeSummaryReceivedAmount
        java.lang.String layoutRes3IncomeSummaryReceivedAmount = null;
        // field incomeSummary.unReceivedAmount
        java.lang.String incomeSummaryUnReceivedAmount = null;
        // field childOutputValue
        java.lang.String childOutputValue = null;
        // field double0
        java.math.BigDecimal double0 = null;
        // field incomeSummary.receivedAmount
        java.lang.String incomeSummaryReceivedAmount = null;
        // field incomeSummaryEngineeringIncomeNull
        boolean incomeSummaryEngineeringIncomeNull = false;
        // field incomeSummaryPartyAOutputAmountNull
        boolean incomeSummaryPartyAOutputAmountNull = false;
        // field childLaborCostString
        java.lang.String childLaborCostString = null;
        // field childTotalString
        java.lang.String childTotalString = null;
        // field incomeSummaryReceivedAmountNull
        boolean incomeSummaryReceivedAmountNull = false;
        // field childOutputValueString
        java.lang.String childOutputValueString = null;
        // field layoutRes2IncomeSummaryOtherIncomeandroidString
        java.lang.String layoutRes2IncomeSummaryOtherIncomeandroidString = null;
        // field incomeSummaryOtherIncomeNull
        boolean incomeSummaryOtherIncomeNull = false;
        // field double0String
        java.lang.String double0String = null;
        // field incomeSummaryUnReceivedAmountNull
        boolean incomeSummaryUnReceivedAmountNull = false;
        // field layoutRes2IncomeSummaryEngineeringIncomeandroidString
        java.lang.String layoutRes2IncomeSummaryEngineeringIncomeandroidString = null;
        // field double0Null
        boolean double0Null = false;
        // field layoutRes3IncomeSummaryReceivedAmountString
        java.lang.String layoutRes3IncomeSummaryReceivedAmountString = null;

        // A new model (0x1) and a full invalidation (0x2) are handled alike: every derived string
        // is recomputed from the current model.
        if ((dirtyFlags & 0x3L) != 0) {


            // For a null summary the string fields stay null and bidPrice stays 0.0. The card then
            // shows "--" for the four amounts, formats "--" into both income resources, and shows
            // "0.0" for the bid price.
            if (incomeSummary != null) {
                // read incomeSummary.receivedAmount
                incomeSummaryReceivedAmount = incomeSummary.getReceivedAmount();
                // read incomeSummary.partyAOutputAmount
                incomeSummaryPartyAOutputAmount = incomeSummary.getPartyAOutputAmount();
                // read incomeSummary.otherIncome
                incomeSummaryOtherIncome = incomeSummary.getOtherIncome();
                // read incomeSummary.engineeringIncome
                incomeSummaryEngineeringIncome = incomeSummary.getEngineeringIncome();
                // read incomeSummary.bidPrice
                incomeSummaryBidPrice = incomeSummary.getBidPrice();
                // read incomeSummary.unReceivedAmount
                incomeSummaryUnReceivedAmount = incomeSummary.getUnReceivedAmount();
            }


                // read incomeSummary.receivedAmount == null
                incomeSummaryReceivedAmountNull = (incomeSummaryReceivedAmount) == (null);
                // read incomeSummary.partyAOutputAmount == null
                incomeSummaryPartyAOutputAmountNull = (incomeSummaryPartyAOutputAmount) == (null);
                // read incomeSummary.otherIncome == null
                incomeSummaryOtherIncomeNull = (incomeSummaryOtherIncome) == (null);
                // read incomeSummary.engineeringIncome == null
                incomeSummaryEngineeringIncomeNull = (incomeSummaryEngineeringIncome) == (null);
                // read java.math.BigDecimal.valueOf(incomeSummary.bidPrice)
                double0 = java.math.BigDecimal.valueOf(incomeSummaryBidPrice);
                // read incomeSummary.unReceivedAmount == null
                incomeSummaryUnReceivedAmountNull = (incomeSummaryUnReceivedAmount) == (null);
            // These branches, and the four that follow, mark only the local copy of the flags with
            // which way each null test went. In each pair the higher bit means null and the lower
            // bit means present: 0x8/0x4 for received, 0x20/0x10 for partyAOutputAmount,
            // 0x200/0x100 for other income, 0x80/0x40 for engineering income and 0x2000/0x1000 for
            // unreceived. mDirtyFlags itself is not changed.
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSummaryReceivedAmountNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSummaryPartyAOutputAmountNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSummaryOtherIncomeNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSummaryEngineeringIncomeNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(incomeSummaryUnReceivedAmountNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read String.valueOf(java.math.BigDecimal.valueOf(incomeSummary.bidPrice))
                childOutputValue = java.lang.String.valueOf(double0);
                // read incomeSummary.unReceivedAmount == null ? "--" : incomeSummary.unReceivedAmount
                childTotal = ((incomeSummaryUnReceivedAmountNull) ? ("--") : (incomeSummaryUnReceivedAmount));
                // read incomeSummary.partyAOutputAmount == null ? "--" : incomeSummary.partyAOutputAmount
                childLaborCost = ((incomeSummaryPartyAOutputAmountNull) ? ("--") : (incomeSummaryPartyAOutputAmount));
                // read incomeSummary.receivedAmount == null ? "--" : incomeSummary.receivedAmount
                layoutRes3IncomeSummaryReceivedAmount = ((incomeSummaryReceivedAmountNull) ? ("--") : (incomeSummaryReceivedAmount));
        }

        // Engineering and other income are resolved to the model value or "--" before formatting,
        // so the resource strings never receive null. For example, an engineeringIncome of "3200"
        // passes through unchanged, while null becomes "--".
        if((dirtyFlags & 0x3L) != 0) {



                // read incomeSummary.engineeringIncome == null ? "--" : incomeSummary.engineeringIncome
                layoutRes2IncomeSummaryEngineeringIncome = ((incomeSummaryEngineeringIncomeNull) ? ("--") : (incomeSummaryEngineeringIncome));
                // read incomeSummary.otherIncome == null ? "--" : incomeSummary.otherIncome
                layoutRes2IncomeSummaryOtherIncome = ((incomeSummaryOtherIncomeNull) ? ("--") : (incomeSummaryOtherIncome));
        }

        // Builds the bid price text. BigDecimal.valueOf uses the double's canonical string, so
        // 1500.0 becomes "1500.0" and 0.1 becomes "0.1", not the long binary expansion that new
        // BigDecimal(0.1) would print.
        if ((dirtyFlags & 0x3L) != 0) {




                // read String.valueOf(java.math.BigDecimal.valueOf(incomeSummary.bidPrice)) == null
                double0Null = (childOutputValue) == (null);
            // Marks the bid price null test on the local flags in the same way, with 0x800 for
            // null and 0x400 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(double0Null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }



                // read childOutputValue == null ? "--" : childOutputValue
                childOutputValueString = ((double0Null) ? ("--") : (childOutputValue));
            // read childOutputValue == null ? "--" : childOutputValue
            double0String = childOutputValueString;
            // read childTotal
            childTotalString = childTotal;
            // read childLaborCost
            childLaborCostString = childLaborCost;
            // read layoutRes3IncomeSummaryReceivedAmount
            layoutRes3IncomeSummaryReceivedAmountString = layoutRes3IncomeSummaryReceivedAmount;
            // read @string/enginner_income formatted with the engineering income
            layoutRes2IncomeSummaryEngineeringIncomeandroidString = tvEngineerIncome.getResources().getString(R.string.enginner_income, layoutRes2IncomeSummaryEngineeringIncome);
            // read @string/other_income formatted with the other income
            layoutRes2IncomeSummaryOtherIncomeandroidString = tvOtherIncome.getResources().getString(R.string.other_income, layoutRes2IncomeSummaryOtherIncome);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes all six views in one batch. mboundView4 gets the bid price, mboundView5 the
            // partyAOutputAmount, mboundView6 the unReceivedAmount and tvTotalValue the
            // receivedAmount, each already replaced by "--" when null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, double0String);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, childLaborCostString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, childTotalString);
            // The two income views get the enginner_income and other_income resources formatted
            // through getString with the resolved values, so the surrounding text comes from each
            // view's own Resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineerIncome, layoutRes2IncomeSummaryEngineeringIncomeandroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherIncome, layoutRes2IncomeSummaryOtherIncomeandroidString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalValue, layoutRes3IncomeSummaryReceivedAmountString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
