/*
 * Abstract binding for the register screen. It holds final references to twelve views from
 * activity_register and two bindable variables, a Presenter and a RegisterViewModel, whose setters
 * a concrete subclass must supply. Every static inflate and bind overload ends in a
 * ViewDataBinding call that passes R.layout.activity_register, so each entry point yields a
 * binding tied to that layout. The overloads without a component pass DataBindingUtil's default
 * component. Both variables stay null until their setters run, so a caller creates the binding
 * first and then sets them.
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
 * Views and variables of activity_register: phone, code and password boxes, agreement and next
 * button.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btRegisterNext;

    @NonNull
    public final android.widget.CheckBox cbRegisterAgreement;

    @NonNull
    public final android.widget.EditText etRegisterCode;

    @NonNull
    public final android.widget.EditText etRegisterId;

    @NonNull
    public final android.widget.EditText etRegisterPwd;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView tvCode;

    @NonNull
    public final android.widget.TextView tvRegisterAgreement;

    @NonNull
    public final android.widget.TextView tvRegisterTitle;

    @NonNull
    public final android.view.View viewLineCode;

    @NonNull
    public final android.view.View viewLineId;

    @NonNull
    public final android.view.View viewLinePwd;

    /**
     * Null until setPresenter stores a value; getPresenter returns whatever was last stored,
     * unchanged.
     */
    @Bindable
    protected com.cylemex.android.common.view.Presenter mPresenter;

    /**
     * Null until setViewModel stores a value; getViewModel hands it back as is.
     */
    @Bindable
    protected com.cylemex.worker.logic.viewmodel.RegisterViewModel mViewModel;

    /**
     * The twelve views arrive already resolved and are each stored once; because the fields are
     * final, the set of views cannot change after construction. _localFieldCount is passed on to
     * ViewDataBinding untouched.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button btRegisterNext,
            android.widget.CheckBox cbRegisterAgreement,
            android.widget.EditText etRegisterCode,
            android.widget.EditText etRegisterId,
            android.widget.EditText etRegisterPwd,
            androidx.appcompat.widget.Toolbar toolbar,
            android.widget.TextView tvCode,
            android.widget.TextView tvRegisterAgreement,
            android.widget.TextView tvRegisterTitle,
            android.view.View viewLineCode,
            android.view.View viewLineId,
            android.view.View viewLinePwd) {
        // The base constructor must run before any field assignment, as Java requires, and it
        // records the root view and component.
        super(_bindingComponent, _root, _localFieldCount);
        this.btRegisterNext = btRegisterNext;
        this.cbRegisterAgreement = cbRegisterAgreement;
        this.etRegisterCode = etRegisterCode;
        this.etRegisterId = etRegisterId;
        this.etRegisterPwd = etRegisterPwd;
        this.toolbar = toolbar;
        this.tvCode = tvCode;
        this.tvRegisterAgreement = tvRegisterAgreement;
        this.tvRegisterTitle = tvRegisterTitle;
        this.viewLineCode = viewLineCode;
        this.viewLineId = viewLineId;
        this.viewLinePwd = viewLinePwd;
    }

    /**
     * Abstract, so the concrete subclass decides whether storing the presenter also marks the
     * binding dirty and schedules a rebind.
     */
    public abstract void setPresenter(@Nullable com.cylemex.android.common.view.Presenter presenter);

    @Nullable
    public com.cylemex.android.common.view.Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.RegisterViewModel viewModel);

    @Nullable
    public com.cylemex.worker.logic.viewmodel.RegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated screen is not
     * added to it.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() in a
     * container or set it as content itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    /**
     * Binds an already inflated view. The view must come from activity_register, because that
     * layout id is handed to the lookup.
     */
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
    }
}
