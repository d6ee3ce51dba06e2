/*
 * Declares a typed holder for the item_attendance_team layout. It exposes no views by id and keeps
 * only the AttendanceTeam model in mItem, whose setter a subclass supplies. The inflate overloads
 * build the views and the binding for that layout, and the bind overloads wrap views that are
 * already inflated. The variants without a component forward DataBindingUtil's default component.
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
 * Shows a team with its online and total worker counts.
 */
public abstract class ItemAttendanceTeamBinding extends ViewDataBinding {
    @Bindable
    protected com.cylemex.worker.logic.model.bean.AttendanceTeam mItem;

    protected ItemAttendanceTeamBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the item and request a rebind; the views update in the next pass.
     */
    public abstract void setItem(@Nullable com.cylemex.worker.logic.model.bean.AttendanceTeam item);

    @Nullable
    public com.cylemex.worker.logic.model.bean.AttendanceTeam getItem() {
        // Null until setItem has been called.
        return mItem;
    }

    @NonNull
    public static ItemAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemAttendanceTeamBinding>inflateInternal(inflater, R.layout.item_attendance_team, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAttendanceTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is neither attached nor given container layout parameters.
        return ViewDataBinding.<ItemAttendanceTeamBinding>inflateInternal(inflater, R.layout.item_attendance_team, null, false, component);
    }

    public static ItemAttendanceTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAttendanceTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an item_attendance_team layout, since the binding is looked up
        // by that layout id.
        return (ItemAttendanceTeamBinding) bind(component, view, R.layout.item_attendance_team);
    }
}
