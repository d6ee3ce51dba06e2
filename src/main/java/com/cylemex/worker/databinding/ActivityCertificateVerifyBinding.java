/*
 * Declares the public view handles and the two bindable variables of the certificate-verify
 * layout, plus the static factories for it. Each inflate overload without a component passes
 * DataBindingUtil's default component to its deprecated twin, which inflates
 * R.layout.activity_certificate_verify through ViewDataBinding.inflateInternal. bind wraps a view
 * tree that already exists in the same way. Subclasses supply the two setters, while the getters
 * here just return the stored fields.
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
 * Views and variables of activity_certificate_verify: the id card box, the submit button and the
 * title bar.
 */
public abstract class ActivityCertificateVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btAuthSubmit;

    @NonNull
    public final android.widget.EditText etIdcard;

    @NonNull
    public final android.view.View toolbarLayout;

    /**
     * Both variables stay null until a subclass setter stores them, so the getters may return
     * null.
     */
    @Bindable
    protected com.cylemex.android.common.view.Presenter mPresenter;

    @Bindable
    protected com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel mViewModel;

    /**
     * The views arrive already looked up from the inflated tree; _localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected ActivityCertificateVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btAuthSubmit,
            android.widget.EditText etIdcard,
            android.view.View toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAuthSubmit = btAuthSubmit;
        this.etIdcard = etIdcard;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setPresenter(@Nullable com.cylemex.android.common.view.Presenter presenter);

    @Nullable
    public com.cylemex.android.common.view.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if not null,
        // only lends layout parameters.
        return ViewDataBinding.<ActivityCertificateVerifyBinding>inflateInternal(inflater, R.layout.activity_certificate_verify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root view comes back detached and without parent layout parameters.
        return ViewDataBinding.<ActivityCertificateVerifyBinding>inflateInternal(inflater, R.layout.activity_certificate_verify, null, false, component);
    }

    public static ActivityCertificateVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCertificateVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding mapper which binding to build for view; the result is
        // cast back to this type.
        return (ActivityCertificateVerifyBinding) bind(component, view, R.layout.activity_certificate_verify);
    }
}
