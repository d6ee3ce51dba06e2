/*
 * Holds typed references to the views of the activity_apply_setting_list layout plus a bindable
 * ApplySettingListViewModel, and offers static inflate and bind entry points for that layout. Each
 * public overload fills in DataBindingUtil's default component and forwards to a deprecated
 * overload that takes a component; that overload calls the ViewDataBinding base with the layout id
 * and casts the result. A subclass passes the views through the protected constructor and
 * implements setViewModel, which is how mViewModel changes.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.ApplySettingListViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityApplySettingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerApplySettingCommonList;

  @NonNull
  public final RecyclerView recyclerApplySettingList;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditTitle;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as stored, so it stays null
   * until a view model is set.
   */
  @Bindable
  protected ApplySettingListViewModel mViewModel;

  protected ActivityApplySettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerApplySettingCommonList, RecyclerView recyclerApplySettingList,
      RelativeLayout rlTop, View toolbarLayout, TextView tvEdit, TextView tvEditTitle,
      TextView tvFinish, TextView tvTitle, View viewLine) {
    // The local field count tells the base class how many observable fields this binding can
    // watch; the implementation below passes 1, for mIsEdit.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerApplySettingCommonList = recyclerApplySettingCommonList;
    this.recyclerApplySettingList = recyclerApplySettingList;
    this.rlTop = rlTop;
    this.toolbarLayout = toolbarLayout;
    this.tvEdit = tvEdit;
    this.tvEditTitle = tvEditTitle;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  public abstract void setViewModel(@Nullable ApplySettingListViewModel viewModel);

  @Nullable
  public ApplySettingListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityApplySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityApplySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater as given: with a non-null root and true, the new
    // tree is added to root; with false, root only supplies layout parameters.
    return (ActivityApplySettingListBinding)ViewDataBinding.<ActivityApplySettingListBinding>inflateInternal(inflater, R.layout.activity_apply_setting_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplySettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityApplySettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned root view has no parent
    // until the caller places it.
    return (ActivityApplySettingListBinding)ViewDataBinding.<ActivityApplySettingListBinding>inflateInternal(inflater, R.layout.activity_apply_setting_list, null, false, component);
  }

  @NonNull
  public static ActivityApplySettingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityApplySettingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_apply_setting_list instead of inflating a new
    // one; the layout id selects the matching binding class.
    return (ActivityApplySettingListBinding)bind(component, view, R.layout.activity_apply_setting_list);
  }
}
