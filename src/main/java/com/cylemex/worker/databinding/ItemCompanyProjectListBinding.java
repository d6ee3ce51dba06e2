/*
 * Declares the typed binding for the item_company_project_list layout: the imgSelected view
 * reference, the mProjectItem variable with its getter and an abstract setter, and static
 * factories. The inflate overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). Every inflate path ends in inflateInternal with the
 * layout id, which returns the binding already typed as this class. bind attaches to a view that
 * was already inflated from that layout and casts the result. Callers hand in a SimpleProjectInfo
 * through setProjectItem, and the subclass turns it into view updates.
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
 * Shows a project name with a mark while it is selected.
 */
public abstract class ItemCompanyProjectListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgSelected;

    @Bindable
    protected com.cylemex.worker.logic.model.bean.SimpleProjectInfo mProjectItem;

    protected ItemCompanyProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView imgSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is public and final, so adapters reach the selection mark directly without
        // findViewById.
        this.imgSelected = imgSelected;
    }

    public abstract void setProjectItem(@Nullable com.cylemex.worker.logic.model.bean.SimpleProjectInfo projectItem);

    @Nullable
    public com.cylemex.worker.logic.model.bean.SimpleProjectInfo getProjectItem() {
        return mProjectItem;
    }

    @NonNull
    public static ItemCompanyProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it.
        return ViewDataBinding.<ItemCompanyProjectListBinding>inflateInternal(inflater, R.layout.item_company_project_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCompanyProjectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCompanyProjectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false creates the view detached, with no parent layout params.
        return ViewDataBinding.<ItemCompanyProjectListBinding>inflateInternal(inflater, R.layout.item_company_project_list, null, false, component);
    }

    public static ItemCompanyProjectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCompanyProjectListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binder which binding type to build for a view that was inflated
        // elsewhere.
        return (ItemCompanyProjectListBinding) bind(component, view, R.layout.item_company_project_list);
    }
}
