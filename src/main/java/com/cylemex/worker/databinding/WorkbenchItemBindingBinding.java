/*
 * Declares the binding for one workbench entry: it keeps the bound WorkbenchItem in mItem, which
 * the subclass sets through setItem and getItem returns.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.model.bean.WorkbenchItem;

/**
 * Binding of workbench_item_binding: one workbench entry, its icon and name.
 */
public abstract class WorkbenchItemBindingBinding extends ViewDataBinding {
    @Bindable
    protected WorkbenchItem mItem;

    protected WorkbenchItemBindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable WorkbenchItem item);

    @Nullable
    public WorkbenchItem getItem() {
        return mItem;
    }
}
