/*
 * Exposes etBankcardInput, btnOcr, btnHistoryBankCard, inputView and the toolbar view of
 * activity_bank_card_setting, along with two bindable variables: a BankCardSettingViewModel and a
 * Presenter. It also supplies static inflate and bind entry points for that layout. The public
 * overloads add DataBindingUtil's default component and forward to deprecated ones that call the
 * ViewDataBinding base with the layout id and cast the result. The two variables are independent:
 * each has its own abstract setter for a subclass and a getter that returns the stored field.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.cylemex.worker.logic.viewmodel.BankCardSettingViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityBankCardSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnHistoryBankCard;

  @NonNull
  public final ImageView btnOcr;

  @NonNull
  public final EditText etBankcardInput;

  @NonNull
  public final LinearLayout inputView;

  @NonNull
  public final View toolbarLayout;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected BankCardSettingViewModel mViewModel;

  /**
   * Held separately from the view model and null until setPresenter is called.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityBankCardSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnHistoryBankCard, ImageView btnOcr, EditText etBankcardInput,
      LinearLayout inputView, View toolbarLayout) {
    // The final view fields are assigned once here from the views the subclass maps.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistoryBankCard = btnHistoryBankCard;
    this.btnOcr = btnOcr;
    this.etBankcardInput = etBankcardInput;
    this.inputView = inputView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable BankCardSettingViewModel viewModel);

  @Nullable
  public BankCardSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the subclass decides how a new presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityBankCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the base returning the binding class mapped to
    // activity_bank_card_setting.
    return (ActivityBankCardSettingBinding)ViewDataBinding.<ActivityBankCardSettingBinding>inflateInternal(inflater, R.layout.activity_bank_card_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, leaving placement to the caller.
    return (ActivityBankCardSettingBinding)ViewDataBinding.<ActivityBankCardSettingBinding>inflateInternal(inflater, R.layout.activity_bank_card_setting, null, false, component);
  }

  @NonNull
  public static ActivityBankCardSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityBankCardSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_bank_card_setting instead of inflating a new
    // one.
    return (ActivityBankCardSettingBinding)bind(component, view, R.layout.activity_bank_card_setting);
  }
}
