/*
 * Gives code typed access to the invoice summary item layout: a progress circle and its text view,
 * a bindable InvoiceSummary slot, and static factories that either inflate the layout or attach to
 * a view already inflated from it. Every inflate and bind overload ends in ViewDataBinding with
 * the same layout resource, so the overloads differ only in parent, attach choice and binding
 * component. A caller first gets an instance, then passes a summary to setInvoiceSummary, which a
 * subclass implements to refresh the views.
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
import com.cylemex.worker.logic.model.bean.InvoiceSummary;
import com.cylemex.worker.widget.CircleProgressBar;

public abstract class ItemInvoiceSummaryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar circleInvoice;

  @NonNull
  public final TextView tvProgress;

  /**
   * Holds the summary passed to setInvoiceSummary; getInvoiceSummary returns it unchanged, or null
   * before any summary is set.
   */
  @Bindable
  protected InvoiceSummary mInvoiceSummary;

  /**
   * The view arguments come from the subclass, which picks them out of the inflated layout; this
   * class only keeps the references.
   */
  protected ItemInvoiceSummaryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressBar circleInvoice, TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleInvoice = circleInvoice;
    this.tvProgress = tvProgress;
  }

  /**
   * The subclass implements this and is responsible for scheduling the views to refresh.
   */
  public abstract void setInvoiceSummary(@Nullable InvoiceSummary invoiceSummary);

  @Nullable
  public InvoiceSummary getInvoiceSummary() {
    return mInvoiceSummary;
  }

  /**
   * Supplies the default binding component, so the caller needs only the parent and the attach
   * choice.
   */
  @NonNull
  public static ItemInvoiceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceSummaryLayoutBinding>inflateInternal(inflater, R.layout.item_invoice_summary_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout params are not
   * applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ItemInvoiceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceSummaryLayoutBinding>inflateInternal(inflater, R.layout.item_invoice_summary_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemInvoiceSummaryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the lookup being made against this layout's resource id.
   */
  @Deprecated
  public static ItemInvoiceSummaryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInvoiceSummaryLayoutBinding)bind(component, view, R.layout.item_invoice_summary_layout);
  }
}
