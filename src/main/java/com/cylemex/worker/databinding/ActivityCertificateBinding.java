/*
 * Base type for the certificate form. It exposes the two edit boxes, the toolbar view and the
 * delete text, and it holds the view model and presenter that a subclass binds. The setters are
 * abstract, so the subclass decides what each set triggers, while the getters return the stored
 * fields. The static helpers inflate activity_certificate or bind an existing view, passing
 * DataBindingUtil's default component where none is given.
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
 * Binds the certificate name and number boxes two-way to the view model; the delete text shows
 * while editing and clicks through to the presenter.
 */
public abstract class ActivityCertificateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etCertificateName;

    @NonNull
    public final android.widget.EditText etCertificateNo;

    @NonNull
    public final android.view.View toolbarLayout;

    @NonNull
    public final android.widget.TextView tvDeleteCertificate;

    @Bindable
    protected com.cylemex.worker.logic.viewmodel.CertificateViewModel mViewModel;

    /**
     * In ActivityCertificateBindingImpl setting it triggers no rebind; clicks read it when they
     * happen.
     */
    @Bindable
    protected com.cylemex.android.common.view.Presenter mPresenter;

    /**
     * ActivityCertificateBindingImpl passes 3 here, one slot per watched observable field.
     */
    protected ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etCertificateName,
            android.widget.EditText etCertificateNo,
            android.view.View toolbarLayout,
            android.widget.TextView tvDeleteCertificate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCertificateName = etCertificateName;
        this.etCertificateNo = etCertificateNo;
        this.toolbarLayout = toolbarLayout;
        this.tvDeleteCertificate = tvDeleteCertificate;
    }

    /**
     * ActivityCertificateBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.CertificateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * ActivityCertificateBindingImpl only stores the presenter.
     */
    public abstract void setPresenter(@Nullable com.cylemex.android.common.view.Presenter presenter);

    @Nullable
    public com.cylemex.android.common.view.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, and the result is not attached.
        return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, null, false, component);
    }

    public static ActivityCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_certificate.
        return (ActivityCertificateBinding) bind(component, view, R.layout.activity_certificate);
    }
}
