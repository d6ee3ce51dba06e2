/*
 * Binds a SubentryListItem to a row with a CheckBox and three TextViews. It also watches the
 * item's isSelectedBinding ObservableField, so the check box follows that field without another
 * setModel call. Three dirty bits drive the work: 0x1 when the observable fires through
 * onFieldChange, 0x2 when setModel replaces the model, and 0x4 from invalidateAll. executeBindings
 * rewrites the texts only under mask 0x6. Under 0x7 it re-reads and re-registers the observable
 * and sets the check box, so toggling isSelectedBinding touches only the CheckBox.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a subentry with its worker count and pay unit; the check box follows
 * model.isSelectedBinding.
 */
public class ItemSubentryOptionsBindingImpl extends ItemSubentryOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSubentryOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: 0 is the root, 1 is the check box, and 2 to 4 are the name, worker
        // count and unit texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubentryOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is reserved for the isSelectedBinding observable that
        // executeBindings registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x4 is the full-rebind bit, because 0x1 and 0x2 are taken by the observable
                // and the model.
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
        // Only variable id 19 is handled, the same id setModel notifies. Other ids return false.
        if (19 == variableId) {
            setModel((com.cylemex.worker.logic.model.bean.SubentryListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cylemex.worker.logic.model.bean.SubentryListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            // For example, after construction the flags are 0x4 and setModel makes them 0x6, which
            // passes both masks in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Its change sets 0x1, and returning true lets
        // the base class schedule a rebind. Any other slot returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset share one lock, so an observable change that arrives
            // mid-pass sets 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.SubentryListItem model = mModel;
        androidx.databinding.ObservableField<java.lang.Boolean> modelIsSelectedBinding = null;
        java.lang.Boolean modelIsSelectedBindingGet = null;
        java.lang.String modelName = null;
        java.lang.String modelWorkerCountText = null;
        java.lang.String modelShowUnit = null;

        // 0x6 covers a new model or a full rebind. A bare observable change (0x1 alone) leaves the
        // three texts as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (model != null) {
                // read model.name
                modelName = model.getName();
                // read model.workerCountText
                modelWorkerCountText = model.workerCountText();
                // read model.showUnit
                modelShowUnit = model.showUnit();
            }
        }
        // 0x7 adds the observable bit, so the field is re-read whenever it fires, as well as on a
        // model change or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.isSelectedBinding
                modelIsSelectedBinding = model.isSelectedBinding();
            }
            // Registration runs on each pass that reaches here, even when the field is null.
            // Passing null to slot 0 drops the listener on a previous model's observable, so an
            // old item can no longer change this row.
            updateRegistration(0, modelIsSelectedBinding);
            if (modelIsSelectedBinding != null) {
                // The value is read after registering, so it matches the observable now being
                // listened to.
                modelIsSelectedBindingGet = modelIsSelectedBinding.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelWorkerCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelShowUnit);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox maps a null model, a null field or a null value to false, which leaves the
            // box unchecked. For example, flags of 0x1 alone skip the text writes above and reach
            // only this setChecked call.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(modelIsSelectedBindingGet));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isSelectedBinding
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
