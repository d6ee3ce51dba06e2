/*
 * Binds a payment summary bean to a row layout. Three amounts are shown as returned, and the
 * engineering and other payments are formatted through string resources; any missing value is
 * shown as "--". The constructor maps twelve views, clears their tags and marks everything dirty.
 * setPaymentSummary stores the bean and sets a dirty bit, and executeBindings later takes and
 * clears the bits under a lock before writing the text. The dirty-flag long is the only state
 * shared by the setter, invalidateAll, hasPendingBindings and executeBindings, and all four touch
 * it inside synchronized(this).
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ItemPaymentSummaryBindingImpl extends ItemPaymentSummaryBinding  {

    /**
     * No included sub-layouts, so the mapping step gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array; slots 7 to 11 are filled from here, while slots 0 to 6 come from the layout's bound
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_label_output, 7);
        sViewsWithIds.put(R.id.output_middle_divider, 8);
        sViewsWithIds.put(R.id.ll_1, 9);
        sViewsWithIds.put(R.id.ll_2, 10);
        sViewsWithIds.put(R.id.ll_3, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Bit 0x1 means the bean was replaced and bit 0x2 means a full refresh was asked for. The
     * all-ones start value reads as pending until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPaymentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 12 slots, one per bound or
        // id-carrying view, which the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPaymentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor gets the views by slot index and a local field count of 0, so no
        // observable field is ever watched and onFieldChange has nothing to do.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once a bound view is held in a field, its tag is reset to null.
        this.clTotalReceiveGroup.setTag(null);
        // The three amount views in slots 4, 5 and 6 are kept only in private fields of this
        // class.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEngineerOutput.setTag(null);
        this.tvOtherOutput.setTag(null);
        this.tvTotalOutputValue.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so the row shows "--" in every amount even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags; 0x2 alone still passes the 0x3 mask in
        // executeBindings, so every view is rewritten from the current bean.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 belongs to this layout, and any other id returns false so the caller
        // knows the value was not taken. An object of another type passed with id 20 fails the
        // cast.
        if (20 == variableId) {
            setPaymentSummary((com.cylemex.worker.logic.model.bean.PaymentSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaymentSummary(@Nullable com.cylemex.worker.logic.model.bean.PaymentSummary PaymentSummary) {
        this.mPaymentSummary = PaymentSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches, then queues executeBindings through
        // the base class instead of updating the views now.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read once, so every getter in this pass works on the same object even if the
        // setter swaps it meanwhile.
        com.cylemex.worker.logic.model.bean.PaymentSummary paymentSummary = mPaymentSummary;
        java.lang.String paymentSummaryContractAmount = null;
        java.lang.String paymentSummaryEngineeringPayment = null;
        java.lang.String paymentSummarySettlementAmount = null;
        boolean paymentSummaryContractAmountJavaLangStringNull = false;
        java.lang.String paymentSummaryUnpaidAmount = null;
        java.lang.String paymentSummaryOtherPayment = null;
        boolean paymentSummarySettlementAmountJavaLangStringNull = false;
        boolean paymentSummaryPaymentSummaryJavaLangStringNull = false;
        boolean paymentSummaryUnpaidAmountJavaLangStringNull = false;
        java.lang.String paymentSummaryPaymentSummary = null;
        java.lang.String javaLangStringNullPaymentSummary = null;
        java.lang.String paymentSummaryUnpaidAmountJavaLangStringNullagePaymentSummaryEngineeringPayment = null;
        boolean paymentSummaryOtherPaymentJavaLangStringNull = false;
        boolean paymentSummaryEngineeringPaymentJavaLangStringNull = false;

        // The mask is true after either setPaymentSummary or invalidateAll; with neither bit set,
        // this pass changes no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves all six strings null, and the checks below turn each of them
                // into "--".
                if (paymentSummary != null) {
                    // read paymentSummary.contractAmount
                    paymentSummaryContractAmount = paymentSummary.getContractAmount();
                    // read paymentSummary.engineeringPayment
                    paymentSummaryEngineeringPayment = paymentSummary.getEngineeringPayment();
                    // read paymentSummary.settlementAmount
                    paymentSummarySettlementAmount = paymentSummary.getSettlementAmount();
                    // read paymentSummary.otherPayment
                    paymentSummaryOtherPayment = paymentSummary.getOtherPayment();
                    // read paymentSummary.unpaidAmount
                    paymentSummaryUnpaidAmount = paymentSummary.getUnpaidAmount();
                    // read paymentSummary.paymentSummary
                    paymentSummaryPaymentSummary = paymentSummary.getPaymentSummary();
                }


                // read paymentSummary.contractAmount == null
                paymentSummaryContractAmountJavaLangStringNull = (paymentSummaryContractAmount) == (null);
                // read paymentSummary.engineeringPayment == null
                paymentSummaryEngineeringPaymentJavaLangStringNull = (paymentSummaryEngineeringPayment) == (null);
                // read paymentSummary.settlementAmount == null
                paymentSummarySettlementAmountJavaLangStringNull = (paymentSummarySettlementAmount) == (null);
                // read paymentSummary.otherPayment == null
                paymentSummaryOtherPaymentJavaLangStringNull = (paymentSummaryOtherPayment) == (null);
                // read paymentSummary.unpaidAmount == null
                paymentSummaryUnpaidAmountJavaLangStringNull = (paymentSummaryUnpaidAmount) == (null);
                // read paymentSummary.paymentSummary == null
                paymentSummaryPaymentSummaryJavaLangStringNull = (paymentSummaryPaymentSummary) == (null);
            // Each pair of bits records in the local flag copy whether a value was null or
            // present; for example, a null contract amount adds 0x20 and a present one adds 0x10.
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummaryContractAmountJavaLangStringNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummarySettlementAmountJavaLangStringNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummaryOtherPaymentJavaLangStringNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummaryUnpaidAmountJavaLangStringNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummaryEngineeringPaymentJavaLangStringNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentSummaryPaymentSummaryJavaLangStringNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Each missing value becomes "--". For example, a bean whose getSettlementAmount()
                // returns null shows "--" in slot 5, while its other amounts show as returned.
                if (paymentSummaryContractAmountJavaLangStringNull) {
                    paymentSummaryContractAmount = "--";
                }
                if (paymentSummarySettlementAmountJavaLangStringNull) {
                    paymentSummarySettlementAmount = "--";
                }
                if (paymentSummaryOtherPaymentJavaLangStringNull) {
                    paymentSummaryOtherPayment = "--";
                }
                if (paymentSummaryUnpaidAmountJavaLangStringNull) {
                    paymentSummaryUnpaidAmount = "--";
                }
                if (paymentSummaryEngineeringPaymentJavaLangStringNull) {
                    paymentSummaryEngineeringPayment = "--";
                }
                if (paymentSummaryPaymentSummaryJavaLangStringNull) {
                    paymentSummaryPaymentSummary = "--";
                }
                // read @{@string/other_payment(paymentSummary.otherPayment == null ? "--":paymentSummary.otherPayment)}
            javaLangStringNullPaymentSummary = tvOtherOutput.getResources().getString(R.string.other_payment, (paymentSummaryOtherPayment));
                // read @{@string/engineering_payment(paymentSummary.engineeringPayment == null ? "--":paymentSummary.engineeringPayment)}
            paymentSummaryUnpaidAmountJavaLangStringNullagePaymentSummaryEngineeringPayment = tvEngineerOutput.getResources().getString(R.string.engineering_payment, (paymentSummaryEngineeringPayment));
        }
        // The three amounts are set as plain text. The engineering and other payments were
        // formatted with the engineering_payment and other_payment string resources, taking the
        // value or "--" as the argument and using the resources of their own text views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, paymentSummaryContractAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, paymentSummarySettlementAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, paymentSummaryUnpaidAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEngineerOutput, paymentSummaryUnpaidAmountJavaLangStringNullagePaymentSummaryEngineeringPayment);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherOutput, javaLangStringNullPaymentSummary);
                // The total output view gets the bean's paymentSummary string, or "--" when that
                // string or the bean is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalOutputValue, paymentSummaryPaymentSummary);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever reported here.
        return false;
    }
}
