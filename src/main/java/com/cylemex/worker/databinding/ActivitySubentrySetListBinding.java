/*
 * Declares the view fields and TeamInfoSubentryViewModel variable for the
 * activity_subentry_set_list layout, plus static factories that inflate or bind that layout into
 * this type. Each inflate and bind overload without a component fetches DataBindingUtil's default
 * component and passes it on, so every path ends in inflateInternal or the base bind with the same
 * layout id. setViewModel is left abstract for a subclass, which must also store mViewModel for
 * getViewModel to see it.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.TeamInfoSubentryViewModel;

public abstract class ActivitySubentrySetListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout btnSearch;
    @NonNull
    public final RecyclerView subentryList;
    @NonNull
    public final View toolbarLayout;

    @Bindable
    protected TeamInfoSubentryViewModel mViewModel;

    /**
     * Views arrive already looked up, in the same order as the fields; _localFieldCount is passed
     * straight to the base class.
     */
    protected ActivitySubentrySetListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout btnSearch
        , RecyclerView subentryList
        , View toolbarLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.subentryList = subentryList;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable TeamInfoSubentryViewModel viewModel);

    @Nullable
    public TeamInfoSubentryViewModel getViewModel() {
        // Null until a subclass setViewModel stores a value.
        return mViewModel;
    }

    @NonNull
    public static ActivitySubentrySetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubentrySetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySubentrySetListBinding>inflateInternal(inflater, R.layout.activity_subentry_set_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySubentrySetListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySubentrySetListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return ViewDataBinding.<ActivitySubentrySetListBinding>inflateInternal(inflater, R.layout.activity_subentry_set_list, null, false, component);
    }
    public static ActivitySubentrySetListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySubentrySetListBinding bind(@NonNull View view, @Nullable Object component) {
        // Whatever the base bind returns for this layout id is cast to this type.
        return (ActivitySubentrySetListBinding)bind(component, view, R.layout.activity_subentry_set_list);
    }
}
