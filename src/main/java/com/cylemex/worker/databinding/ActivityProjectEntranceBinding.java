/*
 * Declares the views and variables of the activity_project_entrance layout binding: five views
 * with ids as public final fields, three @Bindable variables with getters, and static inflate and
 * bind factories that return the concrete binding cast to this type. The setters are abstract;
 * ActivityProjectEntranceBindingImpl decides which of them mark views for update.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.SimpleProjectInfo;
import com.cylemex.worker.logic.viewmodel.ProjectEntranceViewModel;

/**
 * Base class for layouts that use data binding, don't use directly.
 */
public abstract class ActivityProjectEntranceBinding extends ViewDataBinding {
    /**
     * Each view is assigned once by the constructor from the slots mapBindings filled.
     */
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView tvChangeProject;
    @NonNull
    public final TextView tvCurrentProject;

    /**
     * Hold the bound variables; the getters return whatever the setters last stored, null before
     * any call.
     */
    @Bindable
    protected SimpleProjectInfo mDefaultProject;
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected ProjectEntranceViewModel mViewmodel;

    /**
     * _localFieldCount sizes the table of observable fields the subclass may register; the Impl
     * passes 1.
     */
    protected ActivityProjectEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, RecyclerView recycler, TextView titleLabel, TextView tvChangeProject, TextView tvCurrentProject) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.recycler = recycler;
        this.titleLabel = titleLabel;
        this.tvChangeProject = tvChangeProject;
        this.tvCurrentProject = tvCurrentProject;
    }

    /**
     * Declared without a body; in ActivityProjectEntranceBindingImpl this setter only stores the
     * value.
     */
    public abstract void setDefaultProject(@Nullable SimpleProjectInfo defaultProject);

    @Nullable
    public SimpleProjectInfo getDefaultProject() {
        return mDefaultProject;
    }

    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewmodel(@Nullable ProjectEntranceViewModel Viewmodel);

    @Nullable
    public ProjectEntranceViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityProjectEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static ActivityProjectEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for that layout.
        return (ActivityProjectEntranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_entrance, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProjectEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static ActivityProjectEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated root is not attached, and LayoutInflater ignores the root
        // element's layout_ attributes.
        return (ActivityProjectEntranceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_project_entrance, null, false, component);
    }
    @NonNull
    public static ActivityProjectEntranceBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_project_entrance instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static ActivityProjectEntranceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProjectEntranceBinding)bind(component, view, R.layout.activity_project_entrance);
    }
}
