/*
 * Declares the binding for one entry of the apply-setting list: five views and two bindable
 * variables, the list's view model and the entry item. Subclasses implement the two setters, which
 * decide when the views refresh; the getters return whatever was last set. The static inflate and
 * bind factories all target the adapter_item_apply_setting_common_content layout. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.ApplySettingCommonListItem;
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel;

public abstract class AdapterItemApplySettingCommonContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBizNum;

  /**
   * The implementation sets it from the view model's red-dot and edit state together with the
   * item's num and numShowType.
   */
  @NonNull
  public final TextView tvRedDot;

  @NonNull
  public final TextView tvTitle;

  /**
   * The shared list view model; null until setViewModel is called.
   */
  @Bindable
  protected ApplySettingListViewModel mViewModel;

  /**
   * The entry this row shows; its name, icon, num and numShowType feed the views.
   */
  @Bindable
  protected ApplySettingCommonListItem mApplySettingCommonListItem;

  protected AdapterItemApplySettingCommonContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, ImageView ivIcon, TextView tvBizNum,
      TextView tvRedDot, TextView tvTitle) {
    // The local field count reserves observable slots. The implementation passes 2, one each for
    // the view model's isRedDot and mIsEdit fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.ivIcon = ivIcon;
    this.tvBizNum = tvBizNum;
    this.tvRedDot = tvRedDot;
    this.tvTitle = tvTitle;
  }

  /**
   * In the implementation this sets dirty bit 0x8 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ApplySettingListViewModel viewModel);

  @Nullable
  public ApplySettingListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * In the implementation this sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setApplySettingCommonListItem(
      @Nullable ApplySettingCommonListItem applySettingCommonListItem);

  @Nullable
  public ApplySettingCommonListItem getApplySettingCommonListItem() {
    return mApplySettingCommonListItem;
  }

  @NonNull
  public static AdapterItemApplySettingCommonContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemApplySettingCommonContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemApplySettingCommonContentBinding>inflateInternal(inflater, R.layout.adapter_item_apply_setting_common_content, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemApplySettingCommonContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemApplySettingCommonContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<AdapterItemApplySettingCommonContentBinding>inflateInternal(inflater, R.layout.adapter_item_apply_setting_common_content, null, false, component);
  }

  public static AdapterItemApplySettingCommonContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemApplySettingCommonContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to succeed.
    return (AdapterItemApplySettingCommonContentBinding)bind(component, view, R.layout.adapter_item_apply_setting_common_content);
  }
}
