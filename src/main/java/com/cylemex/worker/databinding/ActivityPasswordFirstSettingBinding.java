/*
 * Declares the views and two bindable variables, a Presenter and a PasswordFirstSettingViewModel,
 * for the first-password-setting layout, and creates instances through inflate and bind.
 * Subclasses supply setPresenter and setViewModel. The getters return whatever was last stored,
 * which is null until a setter runs. Each factory ends in inflateInternal or bind with
 * R.layout.activity_password_first_setting. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.PasswordFirstSettingViewModel;

public abstract class ActivityPasswordFirstSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPwdSettingSuccee;

  @NonNull
  public final EditText etFirstPwd;

  @NonNull
  public final EditText etTwoPwd;

  @NonNull
  public final ImageView ivShowPwd;

  @NonNull
  public final TextView tvFirstPwd;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final View viewFirstPwd;

  @NonNull
  public final View viewTwoPwd;

  /**
   * Read by subclasses whenever a click arrives and changed only through setPresenter.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Source of the observable fields that subclasses register and write back into.
   */
  @Bindable
  protected PasswordFirstSettingViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots a subclass may register; each view argument is
   * stored as given.
   */
  protected ActivityPasswordFirstSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnPwdSettingSuccee, EditText etFirstPwd, EditText etTwoPwd,
      ImageView ivShowPwd, TextView tvFirstPwd, TextView tvPwdTitle, View viewFirstPwd,
      View viewTwoPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPwdSettingSuccee = btnPwdSettingSuccee;
    this.etFirstPwd = etFirstPwd;
    this.etTwoPwd = etTwoPwd;
    this.ivShowPwd = ivShowPwd;
    this.tvFirstPwd = tvFirstPwd;
    this.tvPwdTitle = tvPwdTitle;
    this.viewFirstPwd = viewFirstPwd;
    this.viewTwoPwd = viewTwoPwd;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public PasswordFirstSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable PasswordFirstSettingViewModel viewModel);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityPasswordFirstSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so the layout and the attach rules are decided in one
    // place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordFirstSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityPasswordFirstSettingBinding>inflateInternal(inflater,
        R.layout.activity_password_first_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordFirstSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordFirstSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityPasswordFirstSettingBinding>inflateInternal(inflater,
        R.layout.activity_password_first_setting, null, false, component);
  }

  public static ActivityPasswordFirstSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordFirstSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of activity_password_first_setting.
    return (ActivityPasswordFirstSettingBinding)bind(component, view,
        R.layout.activity_password_first_setting);
  }
}
