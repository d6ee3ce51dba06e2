/*
 * Declares the binding contract for the supplier summary row: a bindable SupplierSummary field,
 * its abstract setter, a getter and static factories. Every inflate overload ends in
 * inflateInternal with R.layout.item_supplier_summary. Every bind overload attaches to a view
 * already inflated from that layout. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Shows the total, signed and unsigned contract counts of the supplier summary.
 */
public abstract class ItemSupplierSummaryBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.SupplierSummary mSupplierSummary;

    protected ItemSupplierSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSupplierSummary(@Nullable com.cylemex.worker.logic.model.bean.SupplierSummary supplierSummary);

    @Nullable
    public com.cylemex.worker.logic.model.bean.SupplierSummary getSupplierSummary() {
        return mSupplierSummary;
    }

    @NonNull
    public static ItemSupplierSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSupplierSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSupplierSummaryBinding>inflateInternal(inflater, R.layout.item_supplier_summary, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSupplierSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSupplierSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and attachToRoot is false, so the caller gets a detached root view
        // and adds it wherever it is needed.
        return ViewDataBinding.<ItemSupplierSummaryBinding>inflateInternal(inflater, R.layout.item_supplier_summary, null, false, component);
    }

    public static ItemSupplierSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSupplierSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared result to this type. The view is expected to be the root of
        // item_supplier_summary.
        return (ItemSupplierSummaryBinding) bind(component, view, R.layout.item_supplier_summary);
    }
}
