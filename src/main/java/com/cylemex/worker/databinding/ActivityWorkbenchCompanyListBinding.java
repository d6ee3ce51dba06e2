/*
 * Abstract binding for a company-list layout that exposes its recycler view and toolbar view as
 * final fields, with static factories that either inflate the layout or attach to a view that is
 * already inflated. It declares no bindable variables, so the two views are all a caller gets.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;

public abstract class ActivityWorkbenchCompanyListBinding extends ViewDataBinding {

  @NonNull
  public final EnhanceRecyclerView companyList;

  @NonNull
  public final View toolbarLayout;

  /**
   * Subclasses pass in views already taken from the layout; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ActivityWorkbenchCompanyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EnhanceRecyclerView companyList, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyList = companyList;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityWorkbenchCompanyListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkbenchCompanyListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkbenchCompanyListBinding>inflateInternal(inflater, R.layout.activity_workbench_company_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkbenchCompanyListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkbenchCompanyListBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkbenchCompanyListBinding>inflateInternal(inflater, R.layout.activity_workbench_company_list, null, false, component);
  }

  public static ActivityWorkbenchCompanyListBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_workbench_company_list, since that layout id selects
    // the binding that is returned and cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkbenchCompanyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWorkbenchCompanyListBinding)bind(component, view, R.layout.activity_workbench_company_list);
  }
}
