/*
 * Declares the binding contract for a company row: the public image views imgSelected and
 * ivCompanyIcon, and a bindable CompanyOrProjectItem with a getter and an abstract setter. The
 * subclass supplies both image views to the constructor. The static factories inflate
 * R.layout.item_workbench_company_list through inflateInternal or wrap an existing view of that
 * layout. The overloads without a component use DataBindingUtil's default one.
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
 * Shows a company with its icon, name and a mark while it is selected.
 */
public abstract class ItemWorkbenchCompanyListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgSelected;

    @NonNull
    public final com.cylemex.android.common.widget.RoundAngleImageView ivCompanyIcon;

    @Bindable
    protected com.cylemex.worker.logic.model.bean.CompanyOrProjectItem mCompany;

    protected ItemWorkbenchCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imgSelected,
            com.cylemex.android.common.widget.RoundAngleImageView ivCompanyIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        // Both views are final and fixed for the life of the binding.
        this.imgSelected = imgSelected;
        this.ivCompanyIcon = ivCompanyIcon;
    }

    public abstract void setCompany(@Nullable com.cylemex.worker.logic.model.bean.CompanyOrProjectItem company);

    @Nullable
    public com.cylemex.worker.logic.model.bean.CompanyOrProjectItem getCompany() {
        return mCompany;
    }

    @NonNull
    public static ItemWorkbenchCompanyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkbenchCompanyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates with the given parent and attach flag.
        return ViewDataBinding.<ItemWorkbenchCompanyListBinding>inflateInternal(inflater, R.layout.item_workbench_company_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWorkbenchCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWorkbenchCompanyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemWorkbenchCompanyListBinding>inflateInternal(inflater, R.layout.item_workbench_company_list, null, false, component);
    }

    public static ItemWorkbenchCompanyListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWorkbenchCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared result; the view should be the root of this layout.
        return (ItemWorkbenchCompanyListBinding) bind(component, view, R.layout.item_workbench_company_list);
    }
}
