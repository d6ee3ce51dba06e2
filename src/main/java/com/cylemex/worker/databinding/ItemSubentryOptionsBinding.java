/*
 * Declares the binding type for item_subentry_options: a SubentryListItem model variable with a
 * getter and an abstract setter, plus static inflate and bind factories. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent(). The component forms go
 * straight to inflateInternal or bind with the layout id and return the result as this type. This
 * type declares no view fields, so callers reach the row only through the model.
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
 * Shows a subentry with its worker count and pay unit; the check box follows
 * model.isSelectedBinding.
 */
public abstract class ItemSubentryOptionsBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.SubentryListItem mModel;

    protected ItemSubentryOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // _localFieldCount is the number of observable slots the subclass tracks. The subclass in
        // this package passes 1.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable com.cylemex.worker.logic.model.bean.SubentryListItem model);

    @Nullable
    public com.cylemex.worker.logic.model.bean.SubentryListItem getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSubentryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards with the default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubentryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the row is not added
        // to it, which is the usual form when a list adapter does the adding.
        return ViewDataBinding.<ItemSubentryOptionsBinding>inflateInternal(inflater, R.layout.item_subentry_options, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSubentryOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSubentryOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view with no parent layout params.
        return ViewDataBinding.<ItemSubentryOptionsBinding>inflateInternal(inflater, R.layout.item_subentry_options, null, false, component);
    }

    public static ItemSubentryOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSubentryOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding to create for a view that was already inflated from
        // item_subentry_options.
        return (ItemSubentryOptionsBinding) bind(component, view, R.layout.item_subentry_options);
    }
}
