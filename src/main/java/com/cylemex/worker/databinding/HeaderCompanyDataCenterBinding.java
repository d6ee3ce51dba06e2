/*
 * Abstract binding for the company data center header layout. It holds six views and three
 * @Bindable variables: a BalanceSummary, a company name and a status. Their setters are abstract,
 * for a subclass that stores the value and schedules a rebind, while the getters here return the
 * stored fields. Static inflate and bind methods create the binding from
 * R.layout.header_company_data_center, with the default DataBindingUtil component unless one is
 * given.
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

public abstract class HeaderCompanyDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llBuildingProject;

  @NonNull
  public final LinearLayout llFinishProject;

  @NonNull
  public final TextView tvTotalOutput;

  @NonNull
  public final TextView tvTotalOutputLabel;

  /**
   * Protected so the subclass setter can assign it; the getter returns null until a value is set.
   */
  @Bindable
  protected BalanceSummary mBalanceSummary;

  @Bindable
  protected String mCompanyName;

  /**
   * Boxed Integer, so a status can be absent and the getter can return null.
   */
  @Bindable
  protected Integer mStatus;

  /**
   * The view arguments arrive in the order the subclass unpacks them and are stored unchanged as
   * public final fields.
   */
  protected HeaderCompanyDataCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTop, View divider, LinearLayout llBuildingProject,
      LinearLayout llFinishProject, TextView tvTotalOutput, TextView tvTotalOutputLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTop = clTop;
    this.divider = divider;
    this.llBuildingProject = llBuildingProject;
    this.llFinishProject = llFinishProject;
    this.tvTotalOutput = tvTotalOutput;
    this.tvTotalOutputLabel = tvTotalOutputLabel;
  }

  /**
   * Left abstract so the subclass can mark the variable dirty and request a rebind after storing
   * it.
   */
  public abstract void setBalanceSummary(@Nullable BalanceSummary balanceSummary);

  @Nullable
  public BalanceSummary getBalanceSummary() {
    return mBalanceSummary;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  @NonNull
  public static HeaderCompanyDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload calls inflateInternal with
    // this header's layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompanyDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyDataCenterBinding>inflateInternal(inflater, R.layout.header_company_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCompanyDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderCompanyDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyDataCenterBinding>inflateInternal(inflater, R.layout.header_company_data_center, null, false, component);
  }

  public static HeaderCompanyDataCenterBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderCompanyDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderCompanyDataCenterBinding)bind(component, view, R.layout.header_company_data_center);
  }
}
