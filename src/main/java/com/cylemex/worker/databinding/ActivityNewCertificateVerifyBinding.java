/*
 * Declares the view handles, presenter and view model for activity_new_certificate_verify, plus
 * its inflate and bind factories. It carries the same two variable types as
 * ActivityCertificateVerifyBinding but no toolbar view, and adds three text views. Overloads
 * without a component pass DataBindingUtil's default component to their deprecated twins. Those go
 * through ViewDataBinding.inflateInternal or bind with R.layout.activity_new_certificate_verify.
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
 * Views and variables of activity_new_certificate_verify: id card box, submit button and the OCR
 * and login texts.
 */
public abstract class ActivityNewCertificateVerifyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btAuthSubmit;

    @NonNull
    public final android.widget.EditText etIdcard;

    @NonNull
    public final android.widget.TextView tvCertificateLogin;

    @NonNull
    public final android.widget.TextView tvCertificateOcr;

    @NonNull
    public final android.widget.TextView tvLoginTitle;

    /**
     * Both stay null until a subclass setter runs, so the getters may return null.
     */
    @Bindable
    protected com.cylemex.android.common.view.Presenter mPresenter;

    @Bindable
    protected com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel mViewModel;

    /**
     * Parameters are in alphabetical order of the field names, and three are TextViews, so a swap
     * among them would still compile but bind the wrong view.
     */
    protected ActivityNewCertificateVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btAuthSubmit,
            android.widget.EditText etIdcard,
            android.widget.TextView tvCertificateLogin,
            android.widget.TextView tvCertificateOcr,
            android.widget.TextView tvLoginTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btAuthSubmit = btAuthSubmit;
        this.etIdcard = etIdcard;
        this.tvCertificateLogin = tvCertificateLogin;
        this.tvCertificateOcr = tvCertificateOcr;
        this.tvLoginTitle = tvLoginTitle;
    }

    /**
     * Abstract: the implementing class decides whether storing the presenter marks flags or
     * requests a rebind.
     */
    public abstract void setPresenter(@Nullable com.cylemex.android.common.view.Presenter presenter);

    @Nullable
    public com.cylemex.android.common.view.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * Takes the same CertificateVerifyViewModel type as ActivityCertificateVerifyBinding, so one
     * model class fits both layouts.
     */
    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.CertificateVerifyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityNewCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the result to root; false keeps it detached, with root, if not
        // null, lending layout parameters.
        return ViewDataBinding.<ActivityNewCertificateVerifyBinding>inflateInternal(inflater, R.layout.activity_new_certificate_verify, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNewCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewCertificateVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the tree comes back detached.
        return ViewDataBinding.<ActivityNewCertificateVerifyBinding>inflateInternal(inflater, R.layout.activity_new_certificate_verify, null, false, component);
    }

    public static ActivityNewCertificateVerifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewCertificateVerifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding the mapper builds for view; it is cast back to this
        // type.
        return (ActivityNewCertificateVerifyBinding) bind(component, view, R.layout.activity_new_certificate_verify);
    }
}
