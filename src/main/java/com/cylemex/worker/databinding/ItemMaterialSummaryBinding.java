/*
 * Gives typed access to the material summary item layout. It exposes no views of its own, only the
 * bindable CompanyMaterialSummary shown in it. Static inflate overloads create the layout, and
 * bind overloads wrap a view already inflated from it; each one ends in ViewDataBinding with the
 * same layout resource. After getting an instance, callers set the summary through
 * setMaterialSummary, which a subclass implements.
 */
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
import com.cylemex.worker.logic.model.bean.CompanyMaterialSummary;

public abstract class ItemMaterialSummaryBinding extends ViewDataBinding {
  /**
   * Returned unchanged by getMaterialSummary, and null until a summary is set.
   */
  @Bindable
  protected CompanyMaterialSummary mMaterialSummary;

  /**
   * Passes the local field count straight through and stores no views, since none are exposed.
   */
  protected ItemMaterialSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass implements this and refreshes the text views from the summary.
   */
  public abstract void setMaterialSummary(@Nullable CompanyMaterialSummary materialSummary);

  @Nullable
  public CompanyMaterialSummary getMaterialSummary() {
    return mMaterialSummary;
  }

  @NonNull
  public static ItemMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * An explicit component replaces the default one that the three-argument overload supplies.
   */
  @NonNull
  @Deprecated
  public static ItemMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialSummaryBinding>inflateInternal(inflater, R.layout.item_material_summary, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds the root view later.
   */
  @NonNull
  public static ItemMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMaterialSummaryBinding>inflateInternal(inflater, R.layout.item_material_summary, null, false, component);
  }

  /**
   * Attaches to an existing view instead of inflating one.
   */
  public static ItemMaterialSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being looked up against this layout's resource id.
   */
  @Deprecated
  public static ItemMaterialSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMaterialSummaryBinding)bind(component, view, R.layout.item_material_summary);
  }
}
