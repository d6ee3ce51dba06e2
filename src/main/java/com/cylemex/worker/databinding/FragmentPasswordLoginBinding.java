/*
 * Declares the binding for the fragment_password_login layout. It exposes nine views (login
 * button, agreement checkbox, login id and password fields, two clear icons, the agreement row and
 * two text links) plus two bindable variables, a LoginViewModel and a Presenter. Subclasses
 * implement both setters, while the getters return the stored fields. The inflate overloads end in
 * inflateInternal with this layout id. The bind overloads wrap a view that is already inflated,
 * and the overloads without a component use DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.LoginViewModel;

public abstract class FragmentPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btLogin;

  @NonNull
  public final CheckBox cbPrivacyAgreement;

  @NonNull
  public final EditText etLoginId;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPrivacyAgreement;

  /**
   * Set only through a subclass's setViewModel, so getViewModel returns null until then.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Set only through a subclass's setPresenter; getPresenter returns null until one is set.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * The view parameters arrive in alphabetical order of their field names, and a subclass must
   * pass them in that same order.
   */
  protected FragmentPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btLogin, CheckBox cbPrivacyAgreement, EditText etLoginId, EditText etLoginPwd,
      ImageView ivClearPhone, ImageView ivClearPwd, LinearLayout llAgreement, TextView tvForgetPwd,
      TextView tvPrivacyAgreement) {
    // The base class gets the local observable field count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btLogin = btLogin;
    this.cbPrivacyAgreement = cbPrivacyAgreement;
    this.etLoginId = etLoginId;
    this.etLoginPwd = etLoginPwd;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPwd = ivClearPwd;
    this.llAgreement = llAgreement;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  /**
   * Each subclass decides whether setting a view model marks fields dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * As with setViewModel, a subclass decides whether a new presenter triggers a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned
    // root.
    return ViewDataBinding.<FragmentPasswordLoginBinding>inflateInternal(inflater, R.layout.fragment_password_login, null, false, component);
  }

  public static FragmentPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_password_login.
    return (FragmentPasswordLoginBinding)bind(component, view, R.layout.fragment_password_login);
  }
}
