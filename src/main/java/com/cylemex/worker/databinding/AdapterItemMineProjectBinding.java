/*
 * Holds the typed views and variables for the list item of a project the user belongs to. It
 * exposes an icon and three text views, plus two bindable variables: a view model and a project
 * record, whose setters a subclass implements. A caller creates it with inflate for a new view
 * tree or with bind for one already inflated. Each of the three forms that take no component uses
 * the library's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.MineProjectListInfo;
import com.cylemex.worker.logic.viewmodel.MineProjectViewModel;

public abstract class AdapterItemMineProjectBinding extends ViewDataBinding {
  /**
   * The constructor assigns each view field once, from views the subclass casts out of its mapped
   * array.
   */
  @NonNull
  public final ImageView ivCompanyIcon;

  @NonNull
  public final TextView tvCompanyAdress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyTeam;

  /**
   * Written only by the subclass setter and returned as is by getViewModel.
   */
  @Bindable
  protected MineProjectViewModel mViewModel;

  @Bindable
  protected MineProjectListInfo mMineProjectInfo;

  /**
   * The parent receives _localFieldCount unchanged; the subclass passes 0.
   */
  protected AdapterItemMineProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCompanyIcon, TextView tvCompanyAdress,
      TextView tvCompanyName, TextView tvCompanyTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompanyIcon = ivCompanyIcon;
    this.tvCompanyAdress = tvCompanyAdress;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyTeam = tvCompanyTeam;
  }

  public abstract void setViewModel(@Nullable MineProjectViewModel viewModel);

  @Nullable
  public MineProjectViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass implementation marks the binding dirty and requests a rebind, so the views update
   * on the next binding pass.
   */
  public abstract void setMineProjectInfo(@Nullable MineProjectListInfo MineProjectInfo);

  @Nullable
  public MineProjectListInfo getMineProjectInfo() {
    return mMineProjectInfo;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters; when it is true, the new
   * view is added to root.
   */
  @NonNull
  public static AdapterItemMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMineProjectBinding>inflateInternal(inflater, R.layout.adapter_item_mine_project, root, attachToRoot, component);
  }

  /**
   * The same as passing a null root and false, so the view has no parent until a caller adds it to
   * one.
   */
  @NonNull
  public static AdapterItemMineProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemMineProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMineProjectBinding>inflateInternal(inflater, R.layout.adapter_item_mine_project, null, false, component);
  }

  /**
   * The cast assumes the view is the root of this item layout; a view from another layout does not
   * give this type.
   */
  public static AdapterItemMineProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemMineProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemMineProjectBinding)bind(component, view, R.layout.adapter_item_mine_project);
  }
}
