/*
 * Abstract binding for a material summary row that exposes no view fields, only the bound
 * MaterialSummary item. Subclasses implement setItem and write the item into the layout. The
 * static factories inflate or attach R.layout.item_project_material_summary through
 * ViewDataBinding, and the short forms use DataBindingUtil's default component.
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
import com.cylemex.worker.logic.model.bean.MaterialSummary;

public abstract class ItemProjectMaterialSummaryBinding extends ViewDataBinding {
  /**
   * The item last passed to setItem; getItem returns it, or null before any set.
   */
  @Bindable
  protected MaterialSummary mItem;

  /**
   * Only base binding state is set up, since this type holds no view references.
   */
  protected ItemProjectMaterialSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MaterialSummary item);

  @Nullable
  public MaterialSummary getItem() {
    return mItem;
  }

  @NonNull
  public static ItemProjectMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProjectMaterialSummaryBinding>inflateInternal(inflater, R.layout.item_project_material_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectMaterialSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ItemProjectMaterialSummaryBinding>inflateInternal(inflater, R.layout.item_project_material_summary, null, false, component);
  }

  public static ItemProjectMaterialSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectMaterialSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemProjectMaterialSummaryBinding)bind(component, view, R.layout.item_project_material_summary);
  }
}
