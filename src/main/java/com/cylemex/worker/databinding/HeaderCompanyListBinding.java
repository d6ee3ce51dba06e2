package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem;

/**
 * Base type for the company list header. It holds the bound company item and provides inflate and
 * bind entry points tied to header_company_list.
 */
public abstract class HeaderCompanyListBinding extends ViewDataBinding {
  @Bindable
  protected CompanyOrProjectItem mCompany;

  protected HeaderCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this and schedules the rebind. Assigning mCompany directly would not
   * refresh the view.
   */
  public abstract void setCompany(@Nullable CompanyOrProjectItem company);

  @Nullable
  public CompanyOrProjectItem getCompany() {
    return mCompany;
  }

  @NonNull
  public static HeaderCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_company_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HeaderCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyListBinding>inflateInternal(inflater, R.layout.header_company_list, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_company_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HeaderCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyListBinding>inflateInternal(inflater, R.layout.header_company_list, null, false, component);
  }

  public static HeaderCompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HeaderCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast without a check, so the view is expected to be the root of a
    // header_company_list layout.
    return (HeaderCompanyListBinding)bind(component, view, R.layout.header_company_list);
  }
}
