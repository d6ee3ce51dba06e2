/*
 * Gives typed access to the company list item layout: three text views named tvAvatar, tvCurrenUse
 * and tvTitle, plus a bindable CompanyOrProjectItem. Static inflate overloads create the layout,
 * optionally under a parent, and bind overloads wrap a view already inflated from it. Each path
 * ends in ViewDataBinding with the same layout resource. Callers get an instance first, then pass
 * the item to setCompany, which a subclass implements to update the views.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.CompanyOrProjectItem;

public abstract class ItemNewCompanyListBinding extends ViewDataBinding {
  /**
   * These view references are handed in by the subclass from the inflated layout; the subclass
   * decides which layout view fills each field.
   */
  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvCurrenUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the item set through setCompany; getCompany returns it unchanged, or null before any
   * item is set.
   */
  @Bindable
  protected CompanyOrProjectItem mCompany;

  /**
   * The argument order must match what the subclass passes, because all three views share one type
   * and would silently swap if reordered.
   */
  protected ItemNewCompanyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAvatar, TextView tvCurrenUse, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvatar = tvAvatar;
    this.tvCurrenUse = tvCurrenUse;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented in a subclass, which also requests the refresh of the views.
   */
  public abstract void setCompany(@Nullable CompanyOrProjectItem company);

  @Nullable
  public CompanyOrProjectItem getCompany() {
    return mCompany;
  }

  /**
   * Supplies the default binding component, so only the parent and the attach choice are needed.
   */
  @NonNull
  public static ItemNewCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewCompanyListBinding>inflateInternal(inflater, R.layout.item_new_company_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the component given instead of the
   * default.
   */
  @NonNull
  @Deprecated
  public static ItemNewCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewCompanyListBinding>inflateInternal(inflater, R.layout.item_new_company_list, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout.
   */
  public static ItemNewCompanyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the lookup being made against this layout's resource id.
   */
  @Deprecated
  public static ItemNewCompanyListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNewCompanyListBinding)bind(component, view, R.layout.item_new_company_list);
  }
}
