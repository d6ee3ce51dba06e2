package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows a filter option as a check box: its name and whether it is checked.
 */
public class AdapterItemFilterPopwindowBindingImpl extends AdapterItemFilterPopwindowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are used; both slots are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;

    public AdapterItemFilterPopwindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root LinearLayout and 1 the CheckBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AdapterItemFilterPopwindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the text and the checked state to be written on the next pass, even
                // with no option set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; any other id returns false and changes nothing.
        if (22 == variableId) {
            setPopWindowFilterBean((com.cylemex.worker.logic.model.bean.TodoTypeInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPopWindowFilterBean(@Nullable com.cylemex.worker.logic.model.bean.TodoTypeInfo PopWindowFilterBean) {
        this.mPopWindowFilterBean = PopWindowFilterBean;
        synchronized(this) {
            // The flag is ORed in, so repeated sets before one pass cause a single write of the
            // latest option.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a setter that runs concurrently
            // raise a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.TodoTypeInfo popWindowFilterBean = mPopWindowFilterBean;
        java.lang.String popWindowFilterBeanName = null;
        // Defaults to false, so a null option leaves the box unchecked.
        boolean popWindowFilterBeanChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null option yields null text and an unchecked box.
            if (popWindowFilterBean != null) {
                // read popWindowFilterBean.name
                popWindowFilterBeanName = popWindowFilterBean.getName();
                // read popWindowFilterBean.checked
                popWindowFilterBeanChecked = popWindowFilterBean.getChecked();
            }
        }
        // Worked example: with dirtyFlags 0x1 and an option whose checked value is true, the text
        // is written first and then the box is checked. With a null option, the text is set to
        // null and the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, popWindowFilterBeanName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, popWindowFilterBeanChecked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popWindowFilterBean
        flag 1 (0x2L): null
    flag mapping end*/
}
