/*
 * Declares the eleven public view handles of the login layout, its presenter and LoginViewModel
 * variables, and the static factories. The views are handed in by a subclass constructor and kept
 * final; the two variables stay null until a subclass setter stores them. Each inflate overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * inflates R.layout.activity_login; bind wraps a view tree that already exists.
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
 * Views and variables of activity_login: account and password boxes, login button and labels.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btLogin;

    @NonNull
    public final androidx.cardview.widget.CardView cardview;

    @NonNull
    public final android.widget.EditText etLoginId;

    @NonNull
    public final android.widget.EditText etLoginPwd;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final android.widget.TextView tvAccountTips;

    @NonNull
    public final android.widget.TextView tvForgetPwd;

    @NonNull
    public final android.widget.TextView tvLoginTitle;

    @NonNull
    public final android.widget.TextView tvPasswordTips;

    @NonNull
    public final android.widget.TextView tvSign;

    @Bindable
    protected com.cylemex.android.common.view.Presenter mPresenter;

    @Bindable
    protected com.cylemex.worker.logic.viewmodel.LoginViewModel mViewModel;

    /**
     * Parameters come in alphabetical order of the field names, matching the assignments below;
     * swapping two of the same type would still compile but bind the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btLogin,
            androidx.cardview.widget.CardView cardview,
            android.widget.EditText etLoginId,
            android.widget.EditText etLoginPwd,
            android.widget.ImageView ivLogo,
            android.widget.RelativeLayout relativeLayout,
            android.widget.TextView tvAccountTips,
            android.widget.TextView tvForgetPwd,
            android.widget.TextView tvLoginTitle,
            android.widget.TextView tvPasswordTips,
            android.widget.TextView tvSign) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btLogin = btLogin;
        this.cardview = cardview;
        this.etLoginId = etLoginId;
        this.etLoginPwd = etLoginPwd;
        this.ivLogo = ivLogo;
        this.relativeLayout = relativeLayout;
        this.tvAccountTips = tvAccountTips;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPasswordTips = tvPasswordTips;
        this.tvSign = tvSign;
    }

    /**
     * Abstract: what storing a value does, such as marking flags or requesting a rebind, is up to
     * the implementing class.
     */
    public abstract void setPresenter(@Nullable com.cylemex.android.common.view.Presenter presenter);

    @Nullable
    public com.cylemex.android.common.view.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.LoginViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated view to root; false uses root, if any, only for
        // layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree with no parent layout parameters.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * Wraps views already inflated from activity_login instead of inflating new ones.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view; the result is cast back to this type.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
