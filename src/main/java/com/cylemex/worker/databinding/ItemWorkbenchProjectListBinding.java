/*
 * Declares the typed handle for the workbench project-list item layout: two public views, a
 * bindable view-model slot and a bindable project-item slot, plus static inflate and bind
 * factories. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_workbench_project_list, and each bind overload ends in the library bind with the
 * same layout id. The overloads without a component fill in DataBindingUtil.getDefaultComponent().
 * Both setters are abstract, so the returned object must be a subclass that implements how a
 * stored value reaches the views.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.widget.RoundAngleImageView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem;
import com.cylemex.worker.logic.viewmodel.WorkBenchProjectListViewModel;

public abstract class ItemWorkbenchProjectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelected;

  @NonNull
  public final RoundAngleImageView ivCompanyIcon;

  /**
   * Null until a subclass setter stores a model; getViewModel returns this field directly, with no
   * copy or rebind.
   */
  @Bindable
  protected WorkBenchProjectListViewModel mViewModel;

  @Bindable
  protected CompanyOrProjectItem mProjectItem;

  /**
   * The local field count sizes the base class table of observed fields, and the two views arrive
   * positionally, so a subclass must pass them in this order.
   */
  protected ItemWorkbenchProjectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelected, RoundAngleImageView ivCompanyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelected = imgSelected;
    this.ivCompanyIcon = ivCompanyIcon;
  }

  public abstract void setViewModel(@Nullable WorkBenchProjectListViewModel viewModel);

  @Nullable
  public WorkBenchProjectListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProjectItem(@Nullable CompanyOrProjectItem projectItem);

  @Nullable
  public CompanyOrProjectItem getProjectItem() {
    return mProjectItem;
  }

  @NonNull
  public static ItemWorkbenchProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so this path and the deprecated overload share one inflation
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWorkbenchProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkbenchProjectListBinding>inflateInternal(inflater, R.layout.item_workbench_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkbenchProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemWorkbenchProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root comes back detached and
    // the caller decides where it is added.
    return ViewDataBinding.<ItemWorkbenchProjectListBinding>inflateInternal(inflater, R.layout.item_workbench_project_list, null, false, component);
  }

  public static ItemWorkbenchProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemWorkbenchProjectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id along with the view, and the cast narrows the library result to this
    // binding type.
    return (ItemWorkbenchProjectListBinding)bind(component, view, R.layout.item_workbench_project_list);
  }
}
