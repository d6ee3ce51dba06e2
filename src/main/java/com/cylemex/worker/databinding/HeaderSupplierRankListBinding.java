/*
 * Exposes the three text views of the supplier rank list header through public final fields. It
 * has no bindable variables, so no value flows through data binding, and callers work with the
 * views directly. Each inflate and bind overload ends in inflateInternal or bind with the
 * header_supplier_rank_list layout. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * With no variables declared, an implementation's setVariable has nothing to accept.
 */
public abstract class HeaderSupplierRankListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChangeSupplierType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabelRank;

  /**
   * The views are stored in parameter order, so a subclass must pass them as tvChangeSupplierType,
   * tvLabel, tvLabelRank.
   */
  protected HeaderSupplierRankListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvChangeSupplierType, TextView tvLabel, TextView tvLabelRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChangeSupplierType = tvChangeSupplierType;
    this.tvLabel = tvLabel;
    this.tvLabelRank = tvLabelRank;
  }

  @NonNull
  public static HeaderSupplierRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_supplier_rank_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static HeaderSupplierRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<HeaderSupplierRankListBinding>inflateInternal(inflater, R.layout.header_supplier_rank_list, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderSupplierRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.header_supplier_rank_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static HeaderSupplierRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is unattached.
    return ViewDataBinding.<HeaderSupplierRankListBinding>inflateInternal(inflater, R.layout.header_supplier_rank_list, null, false, component);
  }

  public static HeaderSupplierRankListBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static HeaderSupplierRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from header_supplier_rank_list.
    return (HeaderSupplierRankListBinding)bind(component, view, R.layout.header_supplier_rank_list);
  }
}
