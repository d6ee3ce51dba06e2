/*
 * Declares typed handles for the password-retrieval layout's views and two bindable variables, a
 * Presenter and a PasswordRetrieveViewModel, while ActivityPasswordRetrieveBindingImpl does the
 * actual syncing. Callers get an instance from inflate or bind, which look up
 * R.layout.activity_password_retrieve through ViewDataBinding. They then hand over both variables
 * through the abstract setters. The getters only return the stored fields, so each stays null
 * until its setter has run.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.PasswordRetrieveViewModel;

public abstract class ActivityPasswordRetrieveBinding extends ViewDataBinding {

  @NonNull
  public final Button btResetNext;

  @NonNull
  public final EditText etResetCode;

  @NonNull
  public final EditText etResetId;

  @NonNull
  public final EditText etResetPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearPwd;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvPwdTips;

  @NonNull
  public final TextView tvResetCode;

  @NonNull
  public final TextView tvResetTitle;

  /**
   * Written by the subclass's setPresenter, which also flags a rebind; assigning this field
   * directly would skip that step.
   */
  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected PasswordRetrieveViewModel mViewModel;

  /**
   * Receives the views already located in the inflated tree and stores each once; _localFieldCount
   * sets how many observable slots the subclass may register, and
   * ActivityPasswordRetrieveBindingImpl passes four.
   */
  protected ActivityPasswordRetrieveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btResetNext, EditText etResetCode, EditText etResetId,
      EditText etResetPwd, ImageView ivBack, ImageView ivClearPhone, ImageView ivClearPwd,
      Space space, TextView tvPwdTips, TextView tvResetCode, TextView tvResetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btResetNext = btResetNext;
    this.etResetCode = etResetCode;
    this.etResetId = etResetId;
    this.etResetPwd = etResetPwd;
    this.ivBack = ivBack;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPwd = ivClearPwd;
    this.space = space;
    this.tvPwdTips = tvPwdTips;
    this.tvResetCode = tvResetCode;
    this.tvResetTitle = tvResetTitle;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable PasswordRetrieveViewModel viewModel);

  @Nullable
  public PasswordRetrieveViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component and defers to the four-argument overload; attachToRoot has
   * its usual LayoutInflater meaning.
   */
  @NonNull
  public static ActivityPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, so the returned object already holds every view listed
    // above.
    return ViewDataBinding.<ActivityPasswordRetrieveBinding>inflateInternal(inflater, R.layout.activity_password_retrieve, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPasswordRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left detached for the caller
    // to add or set as content view.
    return ViewDataBinding.<ActivityPasswordRetrieveBinding>inflateInternal(inflater, R.layout.activity_password_retrieve, null, false, component);
  }

  public static ActivityPasswordRetrieveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPasswordRetrieveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_password_retrieve; bind resolves the layout id to its
    // binding, and the cast narrows it to this type.
    return (ActivityPasswordRetrieveBinding)bind(component, view, R.layout.activity_password_retrieve);
  }
}
