/*
 * Binds a project data-centre screen: its layout is mapped once into views and five included item
 * bindings plus a header binding, and two variables, a project name and a `DataCenterResp`, are
 * pushed into them. Each setter stores its value, sets one bit in `mDirtyFlags` under the instance
 * lock and asks for a rebind. `executeBindings` later takes and clears those bits, then updates
 * only the views whose mask matches. `invalidateAll`, `hasPendingBindings`, `setLifecycleOwner`
 * and `executeBindings` all repeat their work on the included bindings, so the header and the
 * summary items stay in step with this screen.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ActivityProjectDataCenterBindingImpl extends ActivityProjectDataCenterBinding {

    /**
     * Describes which layouts are included and which slot of the 29-entry bindings array each
     * included binding lands in.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no data expression to their slot in the bindings array, so
     * `mapBindings` can find those views without binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 29 because slots 0 to 28 are used: 0 to 7 tagged views, 8 to 14 included bindings
        // or ids, 15 to 28 id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        // The container in slot 1 holds the header include, which becomes the binding in slot 9
        // and is later cast to `HeaderProjectDataCenterBinding` for `viewTopInfo`.
        sIncludes.setIncludes(1, 
            new String[] {"header_project_data_center"},
            new int[] {9},
            new int[] {R.layout.header_project_data_center});
        // The container in slot 2 holds five item includes in slots 10 to 14, in the same order
        // the constructor casts them to the five summary bindings.
        sIncludes.setIncludes(2, 
            new String[] {"item_income_summary", "item_payment_summary", "item_invoice_summary_layout", "item_project_material_summary", "item_supplier_simple_summary"},
            new int[] {10, 11, 12, 13, 14},
            new int[] {R.layout.item_income_summary, com.cylemex.worker.R.layout.item_payment_summary, R.layout.item_invoice_summary_layout, R.layout.item_project_material_summary, R.layout.item_supplier_simple_summary});
        // Keys are view ids and values are array slots; slot 8 goes to the super constructor as a
        // plain `View`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297386, 8);
        sViewsWithIds.put(2131297061, 15);
        sViewsWithIds.put(2131296522, 16);
        sViewsWithIds.put(2131297624, 17);
        sViewsWithIds.put(2131297324, 18);
        sViewsWithIds.put(2131297783, 19);
        sViewsWithIds.put(2131297622, 20);
        sViewsWithIds.put(2131297623, 21);
        sViewsWithIds.put(2131297621, 22);
        sViewsWithIds.put(R.id.fl_circle_progress, 23);
        sViewsWithIds.put(com.igexin.hwp.R.id.divider, 24);
        sViewsWithIds.put(R.id.ll_legend, 25);
        sViewsWithIds.put(2131297111, 26);
        sViewsWithIds.put(2131297625, 27);
        sViewsWithIds.put(2131297118, 28);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * `mboundView21` to `mboundView25` are the five included item bindings; each receives one
     * summary object from `mData` in `executeBindings`.
     */
    @NonNull
    private final com.cylemex.worker.databinding.ItemIncomeSummaryBinding mboundView21;
    @NonNull
    private final com.cylemex.worker.databinding.ItemPaymentSummaryBinding mboundView22;
    @NonNull
    private final com.cylemex.worker.databinding.ItemInvoiceSummaryLayoutBinding mboundView23;
    @NonNull
    private final com.cylemex.worker.databinding.ItemProjectMaterialSummaryBinding mboundView24;
    @NonNull
    private final com.cylemex.worker.databinding.ItemSupplierSimpleSummaryBinding mboundView25;
    /**
     * Chart that receives `data.incomePaymentSummary` through a binding adapter.
     */
    @NonNull
    private final com.cylemex.worker.widget.BOPStatisticsChart mboundView3;
    /**
     * Shows `attendanceSummary.totalWorker`.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    /**
     * Public entry point: `mapBindings` walks `root` once and fills an array of 29 views and
     * included bindings, which the private constructor then distributes.
     */
    public ActivityProjectDataCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProjectDataCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields; only `viewTopInfo` is
        // observed, as local field id 0 in `onFieldChange`.
        super(bindingComponent, root, 1
            , (com.cylemex.worker.widget.CostPieChart) bindings[4]
            , (com.cylemex.worker.widget.CircleProgressBar) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.view.View) bindings[24]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (com.cylemex.android.common.widget.EmptyView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (com.cylemex.worker.databinding.HeaderProjectDataCenterBinding) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Tags on bound views are cleared once `mapBindings` has used them to locate the views.
        this.barChart.setTag(null);
        this.circleInvoice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each included binding is registered as contained so it is tied to this binding as its
        // parent.
        this.mboundView21 = (com.cylemex.worker.databinding.ItemIncomeSummaryBinding) bindings[10];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.cylemex.worker.databinding.ItemPaymentSummaryBinding) bindings[11];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.cylemex.worker.databinding.ItemInvoiceSummaryLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.cylemex.worker.databinding.ItemProjectMaterialSummaryBinding) bindings[13];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.cylemex.worker.databinding.ItemSupplierSimpleSummaryBinding) bindings[14];
        setContainedBinding(this.mboundView25);
        this.mboundView3 = (com.cylemex.worker.widget.BOPStatisticsChart) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvProgress.setTag(null);
        // The header binding is registered as contained as well, but it is created in the super
        // constructor from slot 9.
        setContainedBinding(this.viewTopInfo);
        // Attaches this binding to the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // Forces a first full binding pass; this replaces the all-ones start value of
        // `mDirtyFlags` with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x8 bit is present in both masks used by
                // `executeBindings` (0xc and 0xa), so every branch runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, or their own views would keep stale values after
        // a full refresh.
        viewTopInfo.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The local flags are checked under the lock first; the included bindings are then
            // checked in turn, and the first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTopInfo.hasPendingBindings()) {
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
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27 and 9 match the ids passed to `notifyPropertyChanged` in `setProjectName` and
        // `setData`. An unknown id returns false and changes nothing, so no cast is attempted.
        if (27 == variableId) {
            setProjectName((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setData((com.cylemex.worker.logic.model.bean.DataCenterResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the name without comparing it to the old value, so setting the same name still marks
     * bit 0x2 and triggers a rebind.
     */
    @Override
    public void setProjectName(@Nullable java.lang.String ProjectName) {
        this.mProjectName = ProjectName;
        synchronized(this) {
            // Bit 0x2 matches only mask 0xa in `executeBindings`, so a name change rebinds just
            // the header's project name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0xc. For example, with flags 0x4, 0x4 & 0xc = 0x4, so all data views
     * update, while 0x4 & 0xa = 0, so the project name is skipped.
     */
    @Override
    public void setData(@Nullable com.cylemex.worker.logic.model.bean.DataCenterResp Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header and all five items, so observers inside them follow the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTopInfo.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the header binding. Any other id reports no change, so no dirty bit is set.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTopInfo((com.cylemex.worker.databinding.HeaderProjectDataCenterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTopInfo(com.cylemex.worker.databinding.HeaderProjectDataCenterBinding ViewTopInfo, int fieldId) {
        // Only a change reported with `BR._all` marks bit 0x1. That bit matches neither mask in
        // `executeBindings`, but it makes `hasPendingBindings` return true, and the header itself
        // is still refreshed through `executeBindingsOn`.
        if (fieldId == com.cylemex.worker.BR._all) {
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
        // Flags are copied and cleared inside the lock, so a setter that runs during this pass
        // sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flag snapshot; a value set after this point is picked up by
        // the pass its own flag schedules.
        java.lang.String projectName = mProjectName;
        com.cylemex.worker.logic.model.bean.DataCenterResp data = mData;
        double dataDouble = 0;
        java.lang.String dataFormatRate = null;
        com.cylemex.worker.logic.model.bean.InvoiceSummary dataInvoiceSummary = null;
        com.cylemex.worker.logic.model.bean.BalanceSummary dataBalanceSummary = null;
        com.cylemex.worker.logic.model.bean.MaterialSummary dataMaterialSummary = null;
        com.cylemex.worker.logic.model.bean.PaymentSummary dataPaymentSummary = null;
        java.lang.String dataTotalWorker = null;
        com.cylemex.worker.logic.model.bean.CostSummary dataCostSummary = null;
        com.cylemex.worker.logic.model.bean.SupplierSummary dataSupplierSummary = null;
        com.cylemex.worker.logic.model.bean.IncomePaymentSummary dataIncomePaymentSummary = null;
        com.cylemex.worker.logic.model.bean.AttendanceSummary dataAttendanceSummary = null;
        com.cylemex.worker.logic.model.bean.IncomeSummary dataIncomeSummary = null;

        // Runs when `data` changed (0x4) or on a full invalidate (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                // With null `data`, every summary stays null, both strings stay null and the
                // yesterday rate stays 0, and these defaults are still pushed to the views below.
                if (data != null) {
                    // read data.invoiceSummary
                    dataInvoiceSummary = data.getInvoiceSummary();
                    // read data.balanceSummary
                    dataBalanceSummary = data.getBalanceSummary();
                    // read data.materialSummary
                    dataMaterialSummary = data.getMaterialSummary();
                    // read data.paymentSummary
                    dataPaymentSummary = data.getPaymentSummary();
                    // read data.costSummary
                    dataCostSummary = data.getCostSummary();
                    // read data.incomePaymentSummary
                    dataIncomePaymentSummary = data.getIncomePaymentSummary();
                    // read data.attendanceSummary
                    dataAttendanceSummary = data.getAttendanceSummary();
                    // read data.supplierSummary
                    dataSupplierSummary = data.getSupplierSummary();
                    // read data.incomeSummary
                    dataIncomeSummary = data.getIncomeSummary();
                }


                // Attendance fields depend on a non-null attendance summary. If it is null,
                // `circleInvoice` gets 0 and both text views get null text.
                if (dataAttendanceSummary != null) {
                    // read data.attendanceSummary.formatRate
                    dataFormatRate = dataAttendanceSummary.getFormatRate();
                    // read data.attendanceSummary.totalWorker
                    dataTotalWorker = dataAttendanceSummary.getTotalWorker();
                    // read data.attendanceSummary.yesterdayRate
                    dataDouble = dataAttendanceSummary.getYesterdayRate();
                }
        }
        // Same mask as the read block above, so views are written only in a pass where their
        // values were recomputed.
        if ((dirtyFlags & 0xcL) != 0) {

            // The cost summary may be null here; what the chart does with null is up to the
            // adapter.
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindCostPieChart(this.barChart, dataCostSummary);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindCircleProgressBar(this.circleInvoice, dataDouble);
            this.mboundView21.setIncomeSummary(dataIncomeSummary);
            this.mboundView22.setPaymentSummary(dataPaymentSummary);
            this.mboundView23.setInvoiceSummary(dataInvoiceSummary);
            this.mboundView24.setItem(dataMaterialSummary);
            this.mboundView25.setSupplierSummary(dataSupplierSummary);
            com.cylemex.worker.binding.ClassBindingAdapterKt.bindBOPStatisticsChart(this.mboundView3, dataIncomePaymentSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataTotalWorker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProgress, dataFormatRate);
            this.viewTopInfo.setBalanceSummary(dataBalanceSummary);
        }
        // 0xa is project name (0x2) or full invalidate (0x8). A header-only change (0x1) does not
        // re-push the name.
        if ((dirtyFlags & 0xaL) != 0) {

            this.viewTopInfo.setProjectName(projectName);
        }
        // Included bindings were given their new variables above, and running their bindings now
        // applies those values in this same pass rather than in a later frame.
        executeBindingsOn(viewTopInfo);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTopInfo
        flag 1 (0x2L): projectName
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
