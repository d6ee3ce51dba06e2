/*
 * Declares the mine-project layout's two view handles, the EnhanceRecyclerView list and the
 * toolbar view, its single MineProjectViewModel variable, and the static inflate and bind
 * factories. Overloads without a component use DataBindingUtil's default one and delegate to the
 * deprecated variants, which inflate or bind R.layout.activity_mine_project.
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
 * Holds the project list; the view model is stored for the screen, no expression reads it.
 */
public abstract class ActivityMineProjectBinding extends ViewDataBinding {
    @NonNull
    public final com.cylemex.android.common.widget.EnhanceRecyclerView recyclerMineprojectList;

    @NonNull
    public final android.view.View toolbarLayout;

    /**
     * Null until the subclass setter stores a value.
     */
    @Bindable
    protected com.cylemex.worker.logic.viewmodel.MineProjectViewModel mViewModel;

    /**
     * The views come from the subclass already cast; _localFieldCount passes straight to
     * ViewDataBinding and is 0 in the implementation below.
     */
    protected ActivityMineProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.cylemex.android.common.widget.EnhanceRecyclerView recyclerMineprojectList,
            android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerMineprojectList = recyclerMineprojectList;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Abstract so the implementing class decides what storing the model triggers; the one below
     * only stores it.
     */
    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.MineProjectViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.MineProjectViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMineProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root, if not null, only supplies layout parameters; with true
        // the view is added to it.
        return ViewDataBinding.<ActivityMineProjectBinding>inflateInternal(inflater, R.layout.activity_mine_project, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMineProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMineProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the tree comes back detached.
        return ViewDataBinding.<ActivityMineProjectBinding>inflateInternal(inflater, R.layout.activity_mine_project, null, false, component);
    }

    public static ActivityMineProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMineProjectBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for view, which is cast back to this type.
        return (ActivityMineProjectBinding) bind(component, view, R.layout.activity_mine_project);
    }
}
