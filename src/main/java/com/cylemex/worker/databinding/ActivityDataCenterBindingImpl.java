/*
 * Data binding for the data center screen. It takes views and five included-layout bindings out of
 * the inflated tree, then turns three inputs into label text, chart data and child-binding
 * variables: a status integer, a DataCenterResp and a company name. Each setter stores its value,
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of
 * those bits and redoes only the groups they select. Status drives the building/finish label pairs
 * and the header status; the response feeds the summaries, both charts and the header balance; the
 * company name goes only to the header.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylemex.worker.R;

public class ActivityDataCenterBindingImpl extends ActivityDataCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the 22 binding slots that mapBindings fills, the same count passed in the
        // public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The view in slot 1 hosts the header include, and its binding lands in slot 13, which the
        // constructor casts to HeaderCompanyDataCenterBinding and hands up as viewTopInfo.
        sIncludes.setIncludes(1, 
            new String[] {"header_company_data_center"},
            new int[] {13},
            new int[] {com.cylemex.worker.R.layout.header_company_data_center});
        // The view in slot 2 (clContent) hosts four includes in this order, and their bindings go
        // to slots 14 to 17, matching the casts for mboundView2, mboundView21, mboundView22 and
        // mboundView23.
        sIncludes.setIncludes(2, 
            new String[] {"item_income_summary", "item_payment_summary", "item_supplier_summary", "item_material_summary"},
            new int[] {14, 15, 16, 17},
            new int[] {com.cylemex.worker.R.layout.item_income_summary,
                com.cylemex.worker.R.layout.item_payment_summary,
                com.cylemex.worker.R.layout.item_supplier_summary,
                com.cylemex.worker.R.layout.item_material_summary});
        // Views found by resource id rather than by binding tag; the constructor's casts show slot
        // 12 is a plain View, 18 an EmptyView, 19 a ScrollView, 20 a TabLayout and 21 a ViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297386, 12);
        sViewsWithIds.put(2131297061, 18);
        sViewsWithIds.put(2131296522, 19);
        sViewsWithIds.put(2131297324, 20);
        sViewsWithIds.put(2131297783, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * The four summary include bindings receive their variables in executeBindings and must be run
     * through executeBindingsOn there, or they would not render in the same pass.
     */
    @NonNull
    private final com.cylemex.worker.databinding.ItemIncomeSummaryBinding mboundView2;
    @NonNull
    private final com.cylemex.worker.databinding.ItemPaymentSummaryBinding mboundView21;
    @NonNull
    private final com.cylemex.worker.databinding.ItemSupplierSummaryBinding mboundView22;
    @NonNull
    private final com.cylemex.worker.databinding.ItemMaterialSummaryBinding mboundView23;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Gets its data only through bindBOPStatisticsChart with the response's incomePaymentSummary.
     */
    @NonNull
    private final com.cylemex.worker.widget.BOPStatisticsChart mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ActivityDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 22-slot array that the private
        // constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0 is the observed header binding, as onFieldChange
        // shows.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ScrollView) bindings[19]
            , (com.cylemex.worker.widget.CostPieChart) bindings[9]
            , (com.cylemex.android.common.widget.EmptyView) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.cylemex.worker.databinding.HeaderCompanyDataCenterBinding) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[21]
            );
        // Clears the binding tag that mapBindings used to find each view, so the tag is free once
        // the view is held in a field.
        this.clContent.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.cylemex.worker.databinding.ItemIncomeSummaryBinding) bindings[14];
        // Registers the include as a child of this binding so that its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView2);
        this.mboundView21 = (com.cylemex.worker.databinding.ItemPaymentSummaryBinding) bindings[15];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.cylemex.worker.databinding.ItemSupplierSummaryBinding) bindings[16];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.cylemex.worker.databinding.ItemMaterialSummaryBinding) bindings[17];
        setContainedBinding(this.mboundView23);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.cylemex.worker.widget.BOPStatisticsChart) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.pieChart.setTag(null);
        this.tvLabelBuildingProject.setTag(null);
        this.tvLabelTotalOutput.setTag(null);
        setContainedBinding(this.viewTopInfo);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every label and child
        // even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of ORing it; that bit is in all three masks in executeBindings (0x12,
     * 0x14, 0x18), so the next pass redoes every group, and each child is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        viewTopInfo.invalidateAll();
        mboundView2.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own flags are non-zero or if any of the five children
     * still has pending bindings; it returns false only when all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopInfo.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps variable ids 31, 9 and 8 to status, data and companyName. Any other id returns false so
     * the caller can tell it was not handled, and a value of the wrong type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setStatus((Integer) variable);
        }
        else if (9 == variableId) {
            setData((com.cylemex.worker.logic.model.bean.DataCenterResp) variable);
        }
        else if (8 == variableId) {
            setCompanyName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its own dirty bit under the lock,
     * notify observers, then request a rebind. Because the rebind is only scheduled, several
     * setters in a row share one executeBindings pass.
     */
    public void setStatus(@Nullable Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setData(@Nullable com.cylemex.worker.logic.model.bean.DataCenterResp Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setCompanyName(@Nullable java.lang.String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopInfo.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header binding, is observed; a change reported for any other field
     * is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopInfo((com.cylemex.worker.databinding.HeaderCompanyDataCenterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties bit 0x1. That bit matches none of the masks in
     * executeBindings, so such a change only leads to executeBindingsOn(viewTopInfo) at the end of
     * the pass.
     */
    private boolean onChangeViewTopInfo(com.cylemex.worker.databinding.HeaderCompanyDataCenterBinding ViewTopInfo, int fieldId) {
        if (fieldId == com.cylemex.worker.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, so a setter that runs during this pass
     * marks its bit again for the next pass instead of losing it. The fields are also read once
     * into locals.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        java.lang.String labelTotalOutputAndroidStringDataCenterPaymentBuildingTvLabelTotalOutputAndroidStringDataCenterPaymentFinish = null;
        java.lang.String labelBuildingProjectAndroidStringDataCenterIncomeBuildingTvLabelBuildingProjectAndroidStringDataCenterIncomeFinish = null;
        com.cylemex.worker.logic.model.bean.DataCenterResp data = mData;
        com.cylemex.worker.logic.model.bean.CompanyMaterialSummary companyMaterialProjectSummary = null;
        java.lang.String companyName = mCompanyName;
        com.cylemex.worker.logic.model.bean.PaymentSummary paymentPaymentSummary = null;
        com.cylemex.worker.logic.model.bean.CostSummary dataCostSummary = null;
        java.lang.String mboundView6AndroidStringDataCenterIncomePaymentBuildingMboundView6AndroidStringDataCenterIncomePaymentFinish = null;
        java.lang.String mboundView8AndroidStringDataCenterCostBuildingMboundView8AndroidStringDataCenterCostFinish = null;
        java.lang.String mboundView5AndroidStringDataCenterOutputBuildingMboundView5AndroidStringDataCenterOutputFinish = null;
        com.cylemex.worker.logic.model.bean.SupplierSummary dataSupplierSummary = null;
        java.lang.String mboundView10AndroidStringDataCenterSupplierBuildingMboundView10AndroidStringDataCenterSupplierFinish = null;
        com.cylemex.worker.logic.model.bean.IncomeSummary dataIncomeSummary = null;
        com.cylemex.worker.logic.model.bean.IncomePaymentSummary dataIncomePaymentSummary = null;
        com.cylemex.worker.logic.model.bean.BalanceSummary dataBalanceSummary = null;
        java.lang.String mboundView11AndroidStringDataCenterMaterialBuildingMboundView11AndroidStringDataCenterMaterialFinish = null;

        // Mask 0x12 is status (0x2) or a full invalidate (0x10). For example, setData alone gives
        // 0x4, and 0x4 & 0x12 is 0, so the labels are not looked up again.
        if ((dirtyFlags & 0x12L) != 0) {
            // status 0 selects the "building" labels, any other value the "finish" labels

            if((dirtyFlags & 0x12L) != 0) {
                // safeUnbox turns a null status into 0, so a status that was never set selects the
                // building strings.
                if(androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // read status == 0 ? @string/data_center_payment_building : @string/data_center_payment_finish
            labelTotalOutputAndroidStringDataCenterPaymentBuildingTvLabelTotalOutputAndroidStringDataCenterPaymentFinish = ((androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) ? (tvLabelTotalOutput.getResources().getString(R.string.data_center_payment_building)) : (tvLabelTotalOutput.getResources().getString(R.string.data_center_payment_finish)));
            // read status == 0 ? @string/data_center_income_building : @string/data_center_income_finish
            labelBuildingProjectAndroidStringDataCenterIncomeBuildingTvLabelBuildingProjectAndroidStringDataCenterIncomeFinish = ((androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) ? (tvLabelBuildingProject.getResources().getString(R.string.data_center_income_building)) : (tvLabelBuildingProject.getResources().getString(R.string.data_center_income_finish)));
            // read status == 0 ? @string/data_center_output_building : @string/data_center_output_finish
            mboundView5AndroidStringDataCenterOutputBuildingMboundView5AndroidStringDataCenterOutputFinish = ((androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) ? (mboundView5.getResources().getString(R.string.data_center_output_building)) : (mboundView5.getResources().getString(R.string.data_center_output_finish)));
            // With status 2, safeUnbox gives 2, not 0, so mboundView6 and mboundView8 get the
            // income payment finish and cost finish strings.
            if(androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) {
                // read @string/data_center_income_payment_building
                mboundView6AndroidStringDataCenterIncomePaymentBuildingMboundView6AndroidStringDataCenterIncomePaymentFinish = mboundView6.getResources().getString(R.string.data_center_income_payment_building);
                // read @string/data_center_cost_building
                mboundView8AndroidStringDataCenterCostBuildingMboundView8AndroidStringDataCenterCostFinish = mboundView8.getResources().getString(R.string.data_center_cost_building);
            }
            else {
                // read @string/data_center_income_payment_finish
                mboundView6AndroidStringDataCenterIncomePaymentBuildingMboundView6AndroidStringDataCenterIncomePaymentFinish = mboundView6.getResources().getString(R.string.data_center_income_payment_finish);
                // read @string/data_center_cost_finish
                mboundView8AndroidStringDataCenterCostBuildingMboundView8AndroidStringDataCenterCostFinish = mboundView8.getResources().getString(R.string.data_center_cost_finish);
            }
            // read status == 0 ? @string/data_center_material_building : @string/data_center_material_finish
            mboundView11AndroidStringDataCenterMaterialBuildingMboundView11AndroidStringDataCenterMaterialFinish = ((androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) ? (mboundView11.getResources().getString(R.string.data_center_material_building)) : (mboundView11.getResources().getString(R.string.data_center_material_finish)));
            // read status == 0 ? @string/data_center_supplier_building : @string/data_center_supplier_finish
            mboundView10AndroidStringDataCenterSupplierBuildingMboundView10AndroidStringDataCenterSupplierFinish = ((androidx.databinding.ViewDataBinding.safeUnbox(status) == 0) ? (mboundView10.getResources().getString(R.string.data_center_supplier_building)) : (mboundView10.getResources().getString(R.string.data_center_supplier_finish)));
        }

        // Mask 0x14 is data (0x4) or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null response every summary local stays null, and the block at 326 still
                // passes those nulls to the children and to both chart adapters.
                if (data != null) {
                    // read data.materialProjectSummary
                    companyMaterialProjectSummary = data.getMaterialProjectSummary();
                    // read data.paymentSummary
                    paymentPaymentSummary = data.getPaymentSummary();
                    // read data.costSummary
                    dataCostSummary = data.getCostSummary();
                    // read data.incomePaymentSummary
                    dataIncomePaymentSummary = data.getIncomePaymentSummary();
                    // read data.supplierSummary
                    dataSupplierSummary = data.getSupplierSummary();
                    // read data.incomeSummary
                    dataIncomeSummary = data.getIncomeSummary();
                    // read data.balanceSummary
                    dataBalanceSummary = data.getBalanceSummary();
                }
        }
        // Same mask as the lookup block, so text is set only in a pass where the strings were just
        // computed; the header also gets the raw status, which may be null.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, mboundView10AndroidStringDataCenterSupplierBuildingMboundView10AndroidStringDataCenterSupplierFinish);
            TextViewBindingAdapter.setText(this.mboundView11, mboundView11AndroidStringDataCenterMaterialBuildingMboundView11AndroidStringDataCenterMaterialFinish);
            TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringDataCenterOutputBuildingMboundView5AndroidStringDataCenterOutputFinish);
            TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringDataCenterIncomePaymentBuildingMboundView6AndroidStringDataCenterIncomePaymentFinish);
            TextViewBindingAdapter.setText(this.mboundView8, mboundView8AndroidStringDataCenterCostBuildingMboundView8AndroidStringDataCenterCostFinish);
            TextViewBindingAdapter.setText(this.tvLabelBuildingProject, labelBuildingProjectAndroidStringDataCenterIncomeBuildingTvLabelBuildingProjectAndroidStringDataCenterIncomeFinish);
            TextViewBindingAdapter.setText(this.tvLabelTotalOutput, labelTotalOutputAndroidStringDataCenterPaymentBuildingTvLabelTotalOutputAndroidStringDataCenterPaymentFinish);
            this.viewTopInfo.setStatus(status);
        }
        // Sends each summary to its include, the two sections to their chart adapters, and the
        // balance summary to the header.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView2.setIncomeSummary(dataIncomeSummary);
            this.mboundView21.setPaymentSummary(paymentPaymentSummary);
            this.mboundView22.setSupplierSummary(dataSupplierSummary);
            this.mboundView23.setMaterialSummary(companyMaterialProjectSummary);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindBOPStatisticsChart(this.mboundView7, dataIncomePaymentSummary);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindCostPieChart(this.pieChart, dataCostSummary);
            this.viewTopInfo.setBalanceSummary(dataBalanceSummary);
        }
        // Mask 0x18 is companyName (0x8) or a full invalidate; the name goes only to the header.
        if ((dirtyFlags & 0x18L) != 0) {

            this.viewTopInfo.setCompanyName(companyName);
        }
        // Runs the children after their variables are set above, so their views match this pass.
        executeBindingsOn(viewTopInfo);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopInfo
        flag 1 (0x2L): status
        flag 2 (0x4L): data
        flag 3 (0x8L): companyName
        flag 4 (0x10L): null
    flag mapping end*/
}
