/*
 * Abstract binding for the history project layout: it exposes the project list and the toolbar
 * view and keeps a bindable view model. Its static methods inflate the layout or bind an existing
 * view, and the concrete subclass implements setViewModel.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.viewmodel.HistoryProjectViewModel;

public abstract class ActivityHistoryProjectBinding extends ViewDataBinding {

    @NonNull
    public final com.cylemex.android.common.widget.EnhanceRecyclerView recyclerHistoryprojectList;
    @NonNull
    public final android.view.View toolbarLayout;
    /**
     * Left null until setViewModel runs in the subclass; getViewModel simply returns it.
     */
    @Bindable
    protected HistoryProjectViewModel mViewModel;

    /**
     * The subclass passes in the views that mapBindings located, in this order: list, then
     * toolbar.
     */
    protected ActivityHistoryProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cylemex.android.common.widget.EnhanceRecyclerView recyclerHistoryprojectList
        , android.view.View toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerHistoryprojectList = recyclerHistoryprojectList;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable HistoryProjectViewModel viewModel);
    @Nullable
    public HistoryProjectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component fill in DataBindingUtil's default component, and the
     * deprecated overloads with a component call inflateInternal for this layout directly.
     */
    @NonNull
    public static ActivityHistoryProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityHistoryProjectBinding>inflateInternal(inflater, com.cylemex.worker.R.layout.activity_history_project, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHistoryProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityHistoryProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return androidx.databinding.ViewDataBinding.<ActivityHistoryProjectBinding>inflateInternal(inflater, com.cylemex.worker.R.layout.activity_history_project, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast expects a view from this layout.
     */
    public static ActivityHistoryProjectBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityHistoryProjectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHistoryProjectBinding)bind(component, view, com.cylemex.worker.R.layout.activity_history_project);
    }
}
