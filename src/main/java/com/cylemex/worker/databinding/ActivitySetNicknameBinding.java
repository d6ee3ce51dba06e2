/*
 * Abstract binding for activity_set_nickname; it exposes the text input and toolbar and holds two
 * bindable variables, a NickNameSettingViewModel and a Presenter. Instances come from the static
 * inflate and bind methods, which use the activity_set_nickname layout id. The concrete setters
 * store each variable and request a rebind.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.NickNameSettingViewModel;

public abstract class ActivitySetNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputView;

  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected NickNameSettingViewModel mViewModel;

  /**
   * The concrete binding reads this at click time, so a presenter set after binding still receives
   * clicks.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; the views are passed in
   * already located.
   */
  protected ActivitySetNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputView, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputView = etInputView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable NickNameSettingViewModel viewModel);

  @Nullable
  public NickNameSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implemented by the subclass, which stores the presenter, raises its dirty bit and then
   * requests a rebind.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with a null root the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySetNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the root for the caller to add.
    return (ActivitySetNicknameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_nickname, null, false, component);
  }

  public static ActivitySetNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from activity_set_nickname.
    return (ActivitySetNicknameBinding)bind(component, view, R.layout.activity_set_nickname);
  }
}
