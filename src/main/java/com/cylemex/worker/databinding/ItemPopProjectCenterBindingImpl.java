/*
 * Fills a popup row from a PopWindowDataShowBean, putting its title in the label and its content
 * in the value text. setPopWindowDataBean stores the bean, sets a dirty bit and defers the work
 * through requestRebind. executeBindings then takes and clears the bits under a lock and writes
 * both texts. invalidateAll and hasPendingBindings use the same flag field.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

public class ItemPopProjectCenterBindingImpl extends ItemPopProjectCenterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the circle view is found by id, in slot 3; slots 0 to 2 are the root and the two bound
     * text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewCircle, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Bit 0x1 means a new bean and bit 0x2 means a full refresh; all bits stay set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPopProjectCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, label, value and circle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPopProjectCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvValue.setTag(null);
        setRootTag(root);
        // The first pass runs with no bean, so both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which still passes the 0x3 check in executeBindings.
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
        // Only id 21 is accepted; any other id returns false and leaves the binding untouched.
        if (21 == variableId) {
            setPopWindowDataBean((com.cylemex.worker.logic.model.bean.PopWindowDataShowBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopWindowDataBean(@Nullable com.cylemex.worker.logic.model.bean.PopWindowDataShowBean PopWindowDataBean) {
        this.mPopWindowDataBean = PopWindowDataBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches, then queues a rebind rather than
        // writing the views now.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bean set during binding raises a new bit
            // and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.PopWindowDataShowBean popWindowDataBean = mPopWindowDataBean;
        java.lang.String popWindowDataBeanTitle = null;
        java.lang.String popWindowDataBeanContent = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves title and content null, so both text views are set to null.
                if (popWindowDataBean != null) {
                    // read popWindowDataBean.title
                    popWindowDataBeanTitle = popWindowDataBean.getTitle();
                    // read popWindowDataBean.content
                    popWindowDataBeanContent = popWindowDataBean.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, popWindowDataBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, popWindowDataBeanContent);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so there is never a change to handle.
        return false;
    }
}
