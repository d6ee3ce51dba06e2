/*
 * Gives typed access to the activity_labour_auth_detail layout: two LinearLayout buttons, an
 * EmptyView, a ScrollView, a toolbar view and an education text. It also holds a bindable
 * Presenter, LabourAuthDetail and LabourAuthDetailViewModel. A subclass supplies the three
 * abstract setters that store those values and drive rebinding, and the getters return what was
 * stored. Instances come from the static inflate and bind overloads, which all target
 * R.layout.activity_labour_auth_detail; the overloads not marked deprecated pass DataBindingUtil's
 * default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.android.common.widget.EmptyView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.LabourAuthDetail;
import com.cylemex.worker.logic.viewmodel.LabourAuthDetailViewModel;

public abstract class ActivityLabourAuthDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btEducationSetting;

  @NonNull
  public final LinearLayout btSetCertifucate;

  @NonNull
  public final EmptyView placeholer;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared only as View, so anything beyond the View API needs a cast.
   */
  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final TextView tvEducation;

  @Bindable
  protected Presenter mPresenter;

  @Bindable
  protected LabourAuthDetail mLabourAuthDetail;

  @Bindable
  protected LabourAuthDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the
   * views are stored in the order given.
   */
  protected ActivityLabourAuthDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btEducationSetting, LinearLayout btSetCertifucate,
      EmptyView placeholer, ScrollView scrollView, View toolbarLayout, TextView tvEducation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEducationSetting = btEducationSetting;
    this.btSetCertifucate = btSetCertifucate;
    this.placeholer = placeholer;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
    this.tvEducation = tvEducation;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  public abstract void setLabourAuthDetail(@Nullable LabourAuthDetail labourAuthDetail);

  public abstract void setViewModel(@Nullable LabourAuthDetailViewModel viewModel);

  @Nullable
  public LabourAuthDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public LabourAuthDetail getLabourAuthDetail() {
    return mLabourAuthDetail;
  }

  @NonNull
  public static ActivityLabourAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabourAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLabourAuthDetailBinding>inflateInternal(inflater, R.layout.activity_labour_auth_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLabourAuthDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLabourAuthDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller adds the returned
    // root itself.
    return ViewDataBinding.<ActivityLabourAuthDetailBinding>inflateInternal(inflater, R.layout.activity_labour_auth_detail, null, false, component);
  }

  public static ActivityLabourAuthDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLabourAuthDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding obtained for an existing view of this layout to this type.
    return (ActivityLabourAuthDetailBinding)bind(component, view, R.layout.activity_labour_auth_detail);
  }
}
