/*
 * Abstract binding for a certificate row. It exposes no view fields, only two bindable variables,
 * a CertificateListResp and a CertificateListViewModel, whose setters a concrete subclass
 * supplies. All inflate and bind overloads resolve through ViewDataBinding with
 * R.layout.adapter_item_certificate, using DataBindingUtil's default component when none is given.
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
 * Shows a certificate row: name and number.
 */
public abstract class AdapterItemCertificateBinding extends ViewDataBinding {
    /**
     * Null until setCertificateListResp stores a row; the getter returns the last stored value.
     */
    @Bindable
    protected com.cylemex.worker.logic.model.bean.CertificateListResp mCertificateListResp;

    /**
     * Stored through setViewModel; whether setting it also refreshes the row is left to the
     * subclass.
     */
    @Bindable
    protected com.cylemex.worker.logic.viewmodel.CertificateListViewModel mViewModel;

    /**
     * Only the root and the local field count are passed on. No view references are kept here, so
     * callers reach the row's content through the bound variables.
     */
    protected AdapterItemCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCertificateListResp(@Nullable com.cylemex.worker.logic.model.bean.CertificateListResp certificateListResp);

    @Nullable
    public com.cylemex.worker.logic.model.bean.CertificateListResp getCertificateListResp() {
        return mCertificateListResp;
    }

    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.CertificateListViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.CertificateListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdapterItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterItemCertificateBinding>inflateInternal(inflater, R.layout.adapter_item_certificate, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemCertificateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterItemCertificateBinding>inflateInternal(inflater, R.layout.adapter_item_certificate, null, false, component);
    }

    /**
     * The view must come from adapter_item_certificate, because that layout id is handed to the
     * lookup.
     */
    public static AdapterItemCertificateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterItemCertificateBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterItemCertificateBinding) bind(component, view, R.layout.adapter_item_certificate);
    }
}
