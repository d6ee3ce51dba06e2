/*
 * Declares the binding type for item_supplier_rank, holding one SupplierRank as mItem with a
 * getter and an abstract setter. The static inflate overloads take either a parent and an attach
 * flag or neither, default the DataBindingComponent, and end in inflateInternal with the layout
 * id. bind wraps a view that was already inflated from that layout and casts the result to this
 * type. Subclasses turn setItem calls into view updates.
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
 * Shows a supplier ranking row: order, supplier, contract and amount.
 */
public abstract class ItemSupplierRankBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.SupplierRank mItem;

    protected ItemSupplierRankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The subclass passes 0 here, because no field of the rank is observed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable com.cylemex.worker.logic.model.bean.SupplierRank item);

    @Nullable
    public com.cylemex.worker.logic.model.bean.SupplierRank getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSupplierRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSupplierRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent gives layout params only and the view is not added
        // to it.
        return ViewDataBinding.<ItemSupplierRankBinding>inflateInternal(inflater, R.layout.item_supplier_rank, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSupplierRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSupplierRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false produce a detached view without parent layout params.
        return ViewDataBinding.<ItemSupplierRankBinding>inflateInternal(inflater, R.layout.item_supplier_rank, null, false, component);
    }

    public static ItemSupplierRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSupplierRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding to create for a view that was inflated elsewhere.
        return (ItemSupplierRankBinding) bind(component, view, R.layout.item_supplier_rank);
    }
}
