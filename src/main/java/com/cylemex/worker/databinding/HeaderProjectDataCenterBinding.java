/*
 * Base type for the project data-center header. It holds final references to seven layout views
 * and two bindable fields, and a concrete subclass fills the views through the constructor and
 * implements both setters. Every static inflate and bind overload ends in inflateInternal or bind
 * with the header_project_data_center layout. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.BalanceSummary;

/**
 * The subclass's executeBindings reads the protected bindable fields, so a subclass must store
 * each setter's argument in them.
 */
public abstract class HeaderProjectDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llBuildingProject;

  @NonNull
  public final LinearLayout llFinishProject;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTotalOutput;

  @NonNull
  public final TextView tvTotalOutputLabel;

  /**
   * The getter returns the last value passed to setBalanceSummary, or null if none was set.
   */
  @Bindable
  protected BalanceSummary mBalanceSummary;

  @Bindable
  protected String mProjectName;

  /**
   * Each view argument is stored as given, so callers must pass them in exactly this parameter
   * order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected HeaderProjectDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, View divider, LinearLayout llBuildingProject,
      LinearLayout llFinishProject, TextView tvDay, TextView tvTotalOutput,
      TextView tvTotalOutputLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.divider = divider;
    this.llBuildingProject = llBuildingProject;
    this.llFinishProject = llFinishProject;
    this.tvDay = tvDay;
    this.tvTotalOutput = tvTotalOutput;
    this.tvTotalOutputLabel = tvTotalOutputLabel;
  }

  /**
   * Implementations decide whether a new summary triggers a rebind.
   */
  public abstract void setBalanceSummary(@Nullable BalanceSummary balanceSummary);

  @Nullable
  public BalanceSummary getBalanceSummary() {
    return mBalanceSummary;
  }

  /**
   * The getter returns the last value given to setProjectName.
   */
  public abstract void setProjectName(@Nullable String projectName);

  @Nullable
  public String getProjectName() {
    return mProjectName;
  }

  @NonNull
  public static HeaderProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_project_data_center, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HeaderProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
    // root.
    return ViewDataBinding.<HeaderProjectDataCenterBinding>inflateInternal(inflater, R.layout.header_project_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_project_data_center, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HeaderProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<HeaderProjectDataCenterBinding>inflateInternal(inflater, R.layout.header_project_data_center, null, false, component);
  }

  public static HeaderProjectDataCenterBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HeaderProjectDataCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from header_project_data_center.
    return (HeaderProjectDataCenterBinding)bind(component, view, R.layout.header_project_data_center);
  }
}
