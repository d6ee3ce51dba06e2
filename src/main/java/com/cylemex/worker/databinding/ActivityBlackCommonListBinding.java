/*
 * Exposes the layout's RecyclerView and toolbar view as final fields, and offers static ways to
 * inflate activity_black_common_list or to bind a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to the deprecated overload that
 * takes one.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Holds the list of activity_black_common_list; the layout binds no expressions.
 */
public abstract class ActivityBlackCommonListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    @NonNull
    public final android.view.View toolbarLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass watches;
     * ActivityBlackCommonListBindingImpl passes 0.
     */
    protected ActivityBlackCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.recyclerview.widget.RecyclerView recycler,
            android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.toolbarLayout = toolbarLayout;
    }

    @NonNull
    public static ActivityBlackCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlackCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The inflated layout is attached to root only when attachToRoot is true; root may be
        // null.
        return ViewDataBinding.<ActivityBlackCommonListBinding>inflateInternal(inflater, R.layout.activity_black_common_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBlackCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlackCommonListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller adds the root view itself.
        return ViewDataBinding.<ActivityBlackCommonListBinding>inflateInternal(inflater, R.layout.activity_black_common_list, null, false, component);
    }

    public static ActivityBlackCommonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlackCommonListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under the activity_black_common_list layout id.
        return (ActivityBlackCommonListBinding) bind(component, view, R.layout.activity_black_common_list);
    }
}
