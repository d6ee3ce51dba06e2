/*
 * Keeps the invoice summary item's views in step with an InvoiceSummary by recording pending work
 * in a bit mask and applying it in executeBindings. setInvoiceSummary and invalidateAll raise a
 * bit under the object's lock and ask for a rebind. executeBindings later takes and clears the
 * mask under the same lock, reads the summary once, and writes all four views. A missing sales or
 * income amount is shown as "--", and the tax rate drives both the circle and its text.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemInvoiceSummaryLayoutBindingImpl extends ItemInvoiceSummaryLayoutBinding  {

    /**
     * Both are null, so mapBindings looks up no included layouts and no extra views by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root and the two amount text views are held only here and are not exposed on the base
     * class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings returns five views, read by the private constructor as: index 0 the root, 1 the
     * circle, 2 the progress text, 3 and 4 the two amount texts.
     */
    public ItemInvoiceSummaryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceSummaryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylemex.worker.widget.CircleProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Each view's tag is cleared once the view has been located.
        this.circleInvoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvProgress.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view returns this
        // binding.
        setRootTag(root);
        // Requests the first rebind; without it nothing would schedule executeBindings until a
        // summary is set.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of ORing into it. Bit 0x2 alone means refresh everything, and the
     * 0x3 test in executeBindings accepts it just as it accepts the setter's 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the all-ones starting value.
     */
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
     * Only id 14, the id the setter announces, is handled. Any other id changes nothing and
     * returns false, and an object of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setInvoiceSummary((com.cylemex.worker.logic.model.bean.InvoiceSummary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is raised, so the rebind that follows reads the new
     * summary.
     */
    public void setInvoiceSummary(@Nullable com.cylemex.worker.logic.model.bean.InvoiceSummary InvoiceSummary) {
        this.mInvoiceSummary = InvoiceSummary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * With a local field count of 0, no observed field exists that could report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step, so a set made while views are being
        // written raises a fresh bit and another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand for a null summary: every string stays null and the tax rate stays
        // 0.
        java.lang.String incomeBillingAmountTax = null;
        double taxRate = 0;
        java.lang.String salesBillingAmountTaxStr = null;
        boolean tvSaleBillingTaxTvSalesBillingAmountTaxStrEmpty = false;
        boolean tvIncomBillingTaxTvIncomeBillingAmountTaxStrEmpty = false;
        java.lang.String incomeBillingAmountTaxTvSalesBillingAmountTaxStrEmpty = null;
        java.lang.String tvSalesBillingTaxTvSalesBillingAmountTaxStrEmpty = null;
        java.lang.String formatTaxRate = null;
        com.cylemex.worker.logic.model.bean.InvoiceSummary invoiceSummary = mInvoiceSummary;

        // Either the setter's 0x1 or invalidateAll's 0x2 lets this block run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (invoiceSummary != null) {
                    // read invoiceSummary.incomeBillingAmountTax
                    incomeBillingAmountTax = invoiceSummary.getIncomeBillingAmountTax();
                    // read invoiceSummary.taxRate
                    taxRate = invoiceSummary.getTaxRate();
                    // read invoiceSummary.salesBillingAmountTax
                    salesBillingAmountTaxStr = invoiceSummary.getSalesBillingAmountTax();
                    // read invoiceSummary.formatTaxRate
                    formatTaxRate = invoiceSummary.getFormatTaxRate();
                }


                // A null income amount, including when the summary itself is null, selects the
                // "--" placeholder; the same check follows for the sales amount.
                if (incomeBillingAmountTax == null) {
                    // read invoiceSummary.incomeBillingAmountTax == null
                    tvSaleBillingTaxTvSalesBillingAmountTaxStrEmpty = true;
                } else {
                    tvSaleBillingTaxTvSalesBillingAmountTaxStrEmpty = false;
                }
                if (salesBillingAmountTaxStr == null) {
                    // read invoiceSummary.salesBillingAmountTax == null
                    tvIncomBillingTaxTvIncomeBillingAmountTaxStrEmpty = true;
                } else {
                    tvIncomBillingTaxTvIncomeBillingAmountTaxStrEmpty = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSaleBillingTaxTvSalesBillingAmountTaxStrEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tvIncomBillingTaxTvIncomeBillingAmountTaxStrEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read invoiceSummary.incomeBillingAmountTax == null ? "--" : invoiceSummary.incomeBillingAmountTax
                tvSalesBillingTaxTvSalesBillingAmountTaxStrEmpty = ((tvSaleBillingTaxTvSalesBillingAmountTaxStrEmpty) ? ("--") : (incomeBillingAmountTax));
                // read invoiceSummary.salesBillingAmountTax == null ? "--" : invoiceSummary.salesBillingAmountTax
                incomeBillingAmountTaxTvSalesBillingAmountTaxStrEmpty = ((tvIncomBillingTaxTvIncomeBillingAmountTaxStrEmpty) ? ("--") : (salesBillingAmountTaxStr));
        }


        // Example: a sales amount of "1200.00" with a null income amount puts "1200.00" in the
        // first amount text and "--" in the second.
        if ((dirtyFlags & 0x3L) != 0) {

            // The circle takes the raw tax rate, which is 0 when no summary is set, while
            // tvProgress shows the summary's formatted rate, which is null in that case.
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindCircleProgressBar(this.circleInvoice, taxRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, incomeBillingAmountTaxTvSalesBillingAmountTaxStrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tvSalesBillingTaxTvSalesBillingAmountTaxStrEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, formatTaxRate);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
