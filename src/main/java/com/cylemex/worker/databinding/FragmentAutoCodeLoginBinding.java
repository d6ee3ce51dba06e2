/*
 * Declares the binding type for the fragment_auto_code_login layout. It holds nine views as final
 * fields and two bindable variables, a Presenter and an AutoCodeLoginViewModel. The setters are
 * abstract so the concrete subclass can mark its dirty bits and schedule a rebind, and the getters
 * return the last stored value. All static inflate and bind overloads reach the same layout id,
 * using the default component when none is passed.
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
import com.cylemex.worker.logic.viewmodel.AutoCodeLoginViewModel;

public abstract class FragmentAutoCodeLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbPrivacyAgreement;

  @NonNull
  public final EditText etResetCode;

  @NonNull
  public final EditText etResetId;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvResetCode;

  @NonNull
  public final TextView tvTips;

  /**
   * This is null until setPresenter is called, and getPresenter returns it unchanged.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * This is null until setViewModel is called; the subclass decides which views read from it.
   */
  @Bindable
  protected AutoCodeLoginViewModel mViewModel;

  /**
   * The views arrive already resolved by the subclass, in the order of these parameters, and are
   * stored once. The fields are final, so they never change for the life of the binding.
   */
  protected FragmentAutoCodeLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, CheckBox cbPrivacyAgreement, EditText etResetCode,
      EditText etResetId, ImageView ivClear, LinearLayout llTips, TextView tvPrivacyAgreement,
      TextView tvResetCode, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbPrivacyAgreement = cbPrivacyAgreement;
    this.etResetCode = etResetCode;
    this.etResetId = etResetId;
    this.ivClear = ivClear;
    this.llTips = llTips;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvResetCode = tvResetCode;
    this.tvTips = tvTips;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable AutoCodeLoginViewModel viewModel);

  @Nullable
  public AutoCodeLoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAutoCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so a component set
    // through DataBindingUtil applies here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentAutoCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_auto_code_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAutoCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no parent layout parameters until it is added to
    // a container.
    return ViewDataBinding.<FragmentAutoCodeLoginBinding>inflateInternal(inflater, R.layout.fragment_auto_code_login, null, false, component);
  }

  public static FragmentAutoCodeLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static FragmentAutoCodeLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_auto_code_login view, and the returned
    // binding is cast to this type.
    return (FragmentAutoCodeLoginBinding)bind(component, view, R.layout.fragment_auto_code_login);
  }
}
