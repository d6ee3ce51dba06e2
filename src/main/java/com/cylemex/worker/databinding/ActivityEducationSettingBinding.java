/*
 * Abstract binding for the education setting layout: it holds the two views that have ids and a
 * bindable view model, and its static factories inflate or bind that layout. The concrete subclass
 * supplies setViewModel.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.viewmodel.EducationSettingViewModel;

public abstract class ActivityEducationSettingBinding extends ViewDataBinding {

    @NonNull
    public final com.cylemex.android.common.widget.EnhanceRecyclerView educationList;
    @NonNull
    public final android.view.View toolbarLayout;
    /**
     * Stored by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * model is set.
     */
    @Bindable
    protected EducationSettingViewModel mViewModel;

    /**
     * Called by the concrete subclass with the views it has already pulled from the mapped binding
     * array.
     */
    protected ActivityEducationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.cylemex.android.common.widget.EnhanceRecyclerView educationList
        , android.view.View toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.educationList = educationList;
        this.toolbarLayout = toolbarLayout;
    }
    public abstract void setViewModel(@Nullable EducationSettingViewModel viewModel);
    @Nullable
    public EducationSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The two-argument forms use the default binding component from DataBindingUtil; the forms
     * with a component delegate straight to inflateInternal with this layout id.
     */
    @NonNull
    public static ActivityEducationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEducationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityEducationSettingBinding>inflateInternal(inflater, com.cylemex.worker.R.layout.activity_education_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEducationSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEducationSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated view gets no parent and is not attached.
        return androidx.databinding.ViewDataBinding.<ActivityEducationSettingBinding>inflateInternal(inflater, com.cylemex.worker.R.layout.activity_education_setting, null, false, component);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one; the cast assumes the
     * view comes from this layout.
     */
    public static ActivityEducationSettingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEducationSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityEducationSettingBinding)bind(component, view, com.cylemex.worker.R.layout.activity_education_setting);
    }
}
