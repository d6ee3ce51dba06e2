/*
 * Declares a typed holder for the header_workbench layout. It exposes six views resolved by id as
 * final fields, three LinearLayouts and three count TextViews, and keeps the WorkbenchTopInfoResp
 * model in mTopInfo, whose setter a subclass must supply. The static inflate overloads create the
 * views and the binding together, and the bind overloads attach a binding to views that are
 * already inflated. Overloads without a component argument forward DataBindingUtil's default
 * component to the deprecated overloads that take one.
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
 * Shows the observable texts of the workbench top info; the approval counts are set by the holder.
 */
public abstract class HeaderWorkbenchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout llMyCc;

    @NonNull
    public final android.widget.LinearLayout llMySponsor;

    @NonNull
    public final android.widget.LinearLayout llMyTodo;

    @NonNull
    public final android.widget.TextView tvMyCcCount;

    @NonNull
    public final android.widget.TextView tvMySponsorCount;

    @NonNull
    public final android.widget.TextView tvMyTodoCount;

    @Bindable
    protected com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp mTopInfo;

    /**
     * The views come already resolved from the subclass; _localFieldCount tells the parent how
     * many observable slots to allocate.
     */
    protected HeaderWorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llMyCc,
            android.widget.LinearLayout llMySponsor,
            android.widget.LinearLayout llMyTodo,
            android.widget.TextView tvMyCcCount,
            android.widget.TextView tvMySponsorCount,
            android.widget.TextView tvMyTodoCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llMyCc = llMyCc;
        this.llMySponsor = llMySponsor;
        this.llMyTodo = llMyTodo;
        this.tvMyCcCount = tvMyCcCount;
        this.tvMySponsorCount = tvMySponsorCount;
        this.tvMyTodoCount = tvMyTodoCount;
    }

    /**
     * Implementations store the model and schedule a rebind, so the views change only after the
     * next binding pass.
     */
    public abstract void setTopInfo(@Nullable com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp topInfo);

    @Nullable
    public com.cylemex.worker.logic.model.bean.WorkbenchTopInfoResp getTopInfo() {
        // Returns the last value given to setTopInfo, or null if it was never called.
        return mTopInfo;
    }

    @NonNull
    public static HeaderWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the caller adds the
        // view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates header_workbench and builds its binding; the type parameter
        // must match that layout's binding.
        return ViewDataBinding.<HeaderWorkbenchBinding>inflateInternal(inflater, R.layout.header_workbench, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderWorkbenchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HeaderWorkbenchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the returned root has no container layout
        // parameters.
        return ViewDataBinding.<HeaderWorkbenchBinding>inflateInternal(inflater, R.layout.header_workbench, null, false, component);
    }

    public static HeaderWorkbenchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderWorkbenchBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of a header_workbench layout; the binding is looked up by
        // that layout id and then cast.
        return (HeaderWorkbenchBinding) bind(component, view, R.layout.header_workbench);
    }
}
