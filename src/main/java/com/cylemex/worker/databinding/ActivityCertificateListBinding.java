/*
 * Base type for the certificate list screen. It exposes an EnhanceRecyclerView and the toolbar
 * view, and keeps a view model that a subclass stores through the abstract setter. The static
 * helpers inflate activity_certificate_list or bind a view already inflated from it; those without
 * a component pass DataBindingUtil's default one on.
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
 * Holds the certificate list; the view model is stored for the screen, no expression reads it.
 */
public abstract class ActivityCertificateListBinding extends ViewDataBinding {
    @NonNull
    public final com.cylemex.android.common.widget.EnhanceRecyclerView recyclerCertificateList;

    @NonNull
    public final android.view.View toolbarLayout;

    @Bindable
    protected com.cylemex.worker.logic.viewmodel.CertificateListViewModel mViewModel;

    /**
     * _localFieldCount sizes the observable slots the subclass watches.
     */
    protected ActivityCertificateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.cylemex.android.common.widget.EnhanceRecyclerView recyclerCertificateList,
            android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerCertificateList = recyclerCertificateList;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Abstract, so the subclass decides what a new model triggers.
     */
    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateListViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.CertificateListViewModel getViewModel() {
        // Returns the model last stored, or null before any model is set.
        return mViewModel;
    }

    @NonNull
    public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Attaches to root only when attachToRoot is true; root may be null.
        return ViewDataBinding.<ActivityCertificateListBinding>inflateInternal(inflater, R.layout.activity_certificate_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attachment, so the caller places the root view.
        return ViewDataBinding.<ActivityCertificateListBinding>inflateInternal(inflater, R.layout.activity_certificate_list, null, false, component);
    }

    public static ActivityCertificateListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificateListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for view under the activity_certificate_list layout id.
        return (ActivityCertificateListBinding) bind(component, view, R.layout.activity_certificate_list);
    }
}
