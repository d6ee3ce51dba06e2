/*
 * Binds one WorkbenchItem to a layout with a root, an image view and a text view. setItem stores
 * the item, sets dirty bit 0x1, raises property 16 and asks for a rebind. Later, executeBindings
 * takes the dirty flags and clears them under the lock. If either bit of 0x3 is set, it pushes the
 * item's icon to the image and its name to the text, or null to both when the item is null.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.logic.model.bean.WorkbenchItem;

public class WorkbenchItemBindingBindingImpl extends WorkbenchItemBindingBinding {
    // 0 root, 1 icon, 2 name
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * -1L starts with every bit dirty, so the first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public WorkbenchItemBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views (root, icon and name) from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private WorkbenchItemBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable field of the item is watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops a pending 0x1, which does no harm because executeBindings tests
            // both bits of 0x3 together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 16 is the item's variable id. Returning false tells the caller that this layout has no
        // variable with that id.
        if (16 == variableId) {
            setItem((WorkbenchItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable WorkbenchItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together means a setItem that runs during this pass sets fresh bits
        // and gets a later pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WorkbenchItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            com.cylemex.android.common.binding.BindingAdaptersKt.bindImage(this.mboundView1, item == null ? null : item.getIcon());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item == null ? null : item.getName());
        }
    }
}
