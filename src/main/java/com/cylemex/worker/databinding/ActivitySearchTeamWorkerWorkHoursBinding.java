/*
 * Declares the typed view references and bindable variables for the team-worker work-hours search
 * screen. Its static inflate and bind methods all hand
 * R.layout.activity_search_team_worker_work_hours to ViewDataBinding, which produces the concrete
 * binding.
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

import com.cylemex.android.common.view.Presenter;
import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.TeamWorkerWorkHoursSearchViewModel;

public abstract class ActivitySearchTeamWorkerWorkHoursBinding extends ViewDataBinding {
    /**
     * Binding of the included search layout, so callers reach its views and variables through this
     * object.
     */
    @NonNull
    public final CustomSearchBinding searchLayout;
    @NonNull
    public final EnhanceRecyclerView searchTeamWorkerWorkHoursList;
    /**
     * Subclasses store the value given to setViewModel here; the getter returns it unchanged, or
     * null before any set.
     */
    @Bindable
    protected TeamWorkerWorkHoursSearchViewModel mViewModel;
    @Bindable
    protected Presenter mPresenter;
    protected ActivitySearchTeamWorkerWorkHoursBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomSearchBinding searchLayout,
        EnhanceRecyclerView searchTeamWorkerWorkHoursList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchLayout = searchLayout;
        this.searchTeamWorkerWorkHoursList = searchTeamWorkerWorkHoursList;
    }
    public abstract void setViewModel(@Nullable TeamWorkerWorkHoursSearchViewModel viewModel);
    @Nullable
    public TeamWorkerWorkHoursSearchViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPresenter(@Nullable Presenter presenter);
    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }
    @NonNull
    public static ActivitySearchTeamWorkerWorkHoursBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchTeamWorkerWorkHoursBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivitySearchTeamWorkerWorkHoursBinding>inflateInternal(inflater, R.layout.activity_search_team_worker_work_hours, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchTeamWorkerWorkHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchTeamWorkerWorkHoursBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return ViewDataBinding.<ActivitySearchTeamWorkerWorkHoursBinding>inflateInternal(inflater, R.layout.activity_search_team_worker_work_hours, null, false, component);
    }
    @NonNull
    public static ActivitySearchTeamWorkerWorkHoursBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchTeamWorkerWorkHoursBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view that already holds this layout, checked against its layout id.
        return (ActivitySearchTeamWorkerWorkHoursBinding)bind(component, view, R.layout.activity_search_team_worker_work_hours);
    }
}
