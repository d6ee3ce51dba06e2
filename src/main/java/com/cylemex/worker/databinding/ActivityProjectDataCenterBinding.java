/*
 * Declares the view-holding base for the project data center layout and its two bindable
 * variables, the project name and a DataCenterResp. The constructor stores each view reference in
 * a final field, and subclasses implement the two setters that push new values into the views. The
 * static inflate and bind factories all go through ViewDataBinding with the
 * activity_project_data_center layout; the shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cylemex.android.common.widget.EmptyView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.DataCenterResp;
import com.cylemex.worker.widget.CircleProgressBar;
import com.cylemex.worker.widget.CostPieChart;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityProjectDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final CostPieChart barChart;

  @NonNull
  public final CircleProgressBar circleInvoice;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flCircleProgress;

  @NonNull
  public final LinearLayout llLegend;

  @NonNull
  public final EmptyView placeHolder;

  @NonNull
  public final RecyclerView recyclerAttendanceTeams;

  @NonNull
  public final RecyclerView recyclerRank;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvLabelDetailAttendance;

  @NonNull
  public final TextView tvLabelDetailInputOutputStatistical;

  @NonNull
  public final TextView tvLabelDetailInvoice;

  @NonNull
  public final TextView tvLabelDetailOutputValue;

  @NonNull
  public final TextView tvLabelDetailSupplier;

  @NonNull
  public final TextView tvProgress;

  /**
   * viewTopInfo is a nested binding for the header part of this layout, not a plain view, so its
   * own variables are set through it.
   */
  @NonNull
  public final HeaderProjectDataCenterBinding viewTopInfo;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The getters return these fields, so they hold whatever the subclass setter last stored.
   */
  @Bindable
  protected String mProjectName;

  @Bindable
  protected DataCenterResp mData;

  protected ActivityProjectDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CostPieChart barChart, CircleProgressBar circleInvoice, NestedScrollView contentView,
      View divider, FrameLayout flCircleProgress, LinearLayout llLegend, EmptyView placeHolder,
      RecyclerView recyclerAttendanceTeams, RecyclerView recyclerRank, TabLayout tabLayout,
      View toolbarLayout, TextView tvLabelDetailAttendance,
      TextView tvLabelDetailInputOutputStatistical, TextView tvLabelDetailInvoice,
      TextView tvLabelDetailOutputValue, TextView tvLabelDetailSupplier, TextView tvProgress,
      HeaderProjectDataCenterBinding viewTopInfo, ViewPager viewpager) {
    // _localFieldCount is the number of observable slots the subclass watches; the base class
    // sizes its listener table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.circleInvoice = circleInvoice;
    this.contentView = contentView;
    this.divider = divider;
    this.flCircleProgress = flCircleProgress;
    this.llLegend = llLegend;
    this.placeHolder = placeHolder;
    this.recyclerAttendanceTeams = recyclerAttendanceTeams;
    this.recyclerRank = recyclerRank;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
    this.tvLabelDetailAttendance = tvLabelDetailAttendance;
    this.tvLabelDetailInputOutputStatistical = tvLabelDetailInputOutputStatistical;
    this.tvLabelDetailInvoice = tvLabelDetailInvoice;
    this.tvLabelDetailOutputValue = tvLabelDetailOutputValue;
    this.tvLabelDetailSupplier = tvLabelDetailSupplier;
    this.tvProgress = tvProgress;
    this.viewTopInfo = viewTopInfo;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so the subclass decides how a new name is stored and which views are refreshed.
   */
  public abstract void setProjectName(@Nullable String projectName);

  @Nullable
  public String getProjectName() {
    return mProjectName;
  }

  public abstract void setData(@Nullable DataCenterResp data);

  @Nullable
  public DataCenterResp getData() {
    return mData;
  }

  @NonNull
  public static ActivityProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root has no parent, and its layout
    // params are not resolved against one.
    return ViewDataBinding.<ActivityProjectDataCenterBinding>inflateInternal(inflater, R.layout.activity_project_data_center, null, false, component);
  }

  @NonNull
  public static ActivityProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProjectDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<ActivityProjectDataCenterBinding>inflateInternal(inflater, R.layout.activity_project_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProjectDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProjectDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from activity_project_data_center, since the
    // binding is looked up by that layout id.
    return (ActivityProjectDataCenterBinding)bind(component, view, R.layout.activity_project_data_center);
  }
}
