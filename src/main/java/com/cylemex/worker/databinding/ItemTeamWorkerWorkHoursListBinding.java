/*
 * Declares the binding contract for a team worker row: a bindable WorkerTeamInfoItem named
 * workHours, with a getter, an abstract setter and static factories. The inflate overloads all
 * reach inflateInternal with R.layout.item_team_worker_work_hours_list. The bind overloads wrap an
 * existing view of that layout. The shorter overloads substitute DataBindingUtil's default
 * component.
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
 * Shows a worker of the team with avatar, type and working hours.
 */
public abstract class ItemTeamWorkerWorkHoursListBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem mWorkHours;

    protected ItemTeamWorkerWorkHoursListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setWorkHours(@Nullable com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem workHours);

    @Nullable
    public com.cylemex.worker.logic.model.bean.WorkerTeamInfoItem getWorkHours() {
        return mWorkHours;
    }

    @NonNull
    public static ItemTeamWorkerWorkHoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeamWorkerWorkHoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // A parent with attachToRoot false lets the layout take the parent's layout parameters
        // without the view being added to it.
        return ViewDataBinding.<ItemTeamWorkerWorkHoursListBinding>inflateInternal(inflater, R.layout.item_team_worker_work_hours_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTeamWorkerWorkHoursListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTeamWorkerWorkHoursListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is returned detached.
        return ViewDataBinding.<ItemTeamWorkerWorkHoursListBinding>inflateInternal(inflater, R.layout.item_team_worker_work_hours_list, null, false, component);
    }

    public static ItemTeamWorkerWorkHoursListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTeamWorkerWorkHoursListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared result; the view should be the root of this layout.
        return (ItemTeamWorkerWorkHoursListBinding) bind(component, view, R.layout.item_team_worker_work_hours_list);
    }
}
