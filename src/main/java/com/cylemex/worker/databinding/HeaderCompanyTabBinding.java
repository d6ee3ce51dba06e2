package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Binding for the company tab header. It binds no variables and only exposes the two image views
 * for code to use directly.
 */
public abstract class HeaderCompanyTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompany;

  @NonNull
  public final ImageView ivProject;

  /**
   * Both image views are stored once as final fields, so they stay valid for the life of the
   * binding.
   */
  protected HeaderCompanyTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompany, ImageView ivProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompany = ivCompany;
    this.ivProject = ivProject;
  }

  @NonNull
  public static HeaderCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_company_tab, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HeaderCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyTabBinding>inflateInternal(inflater, R.layout.header_company_tab, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCompanyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_company_tab, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HeaderCompanyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCompanyTabBinding>inflateInternal(inflater, R.layout.header_company_tab, null, false, component);
  }

  public static HeaderCompanyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HeaderCompanyTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast without a check, so the view is expected to be the root of a
    // header_company_tab layout.
    return (HeaderCompanyTabBinding)bind(component, view, R.layout.header_company_tab);
  }
}
