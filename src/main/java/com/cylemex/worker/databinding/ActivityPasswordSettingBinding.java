/*
 * Declares typed handles for the password-setting layout's views and two bindable variables, a
 * Presenter and a PasswordSettingViewModel, for a concrete subclass to wire up. Callers get an
 * instance from inflate or bind, which look up R.layout.activity_password_setting through
 * ViewDataBinding. They then hand over both variables through the abstract setters. The getters
 * only return the stored fields, so each stays null until its setter has run.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.PasswordSettingViewModel;

public abstract class ActivityPasswordSettingBinding extends ViewDataBinding {

  @NonNull
  public final Button btnPwdSettingSuccee;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etFirstPwd;

  @NonNull
  public final EditText etTwoPwd;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvFirstPwd;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final TextView tvTwoPwd;

  @NonNull
  public final View viewFirstPwd;

  @NonNull
  public final View viewTwoPwd;

  /**
   * Stored by the subclass's setPresenter; getPresenter returns whatever that setter last stored,
   * null included.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Same for the view model, which stays null until setViewModel runs.
   */
  @Bindable
  protected PasswordSettingViewModel mViewModel;

  /**
   * Receives the ten views already located in the inflated tree and stores each once;
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityPasswordSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPwdSettingSuccee, CheckBox cbAgreement, EditText etFirstPwd,
      EditText etTwoPwd, TextView tvAgreement, TextView tvFirstPwd, TextView tvPwdTitle,
      TextView tvTwoPwd, View viewFirstPwd, View viewTwoPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdSettingSuccee = btnPwdSettingSuccee;
    this.cbAgreement = cbAgreement;
    this.etFirstPwd = etFirstPwd;
    this.etTwoPwd = etTwoPwd;
    this.tvAgreement = tvAgreement;
    this.tvFirstPwd = tvFirstPwd;
    this.tvPwdTitle = tvPwdTitle;
    this.tvTwoPwd = tvTwoPwd;
    this.viewFirstPwd = viewFirstPwd;
    this.viewTwoPwd = viewTwoPwd;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable PasswordSettingViewModel viewModel);

  @Nullable
  public PasswordSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left detached for the caller
    // to add or set as content view.
    return ViewDataBinding.<ActivityPasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, null, false, component);
  }

  public static ActivityPasswordSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_password_setting; bind resolves the layout id to its
    // binding, and the cast narrows it to this type.
    return (ActivityPasswordSettingBinding)bind(component, view, R.layout.activity_password_setting);
  }
}
