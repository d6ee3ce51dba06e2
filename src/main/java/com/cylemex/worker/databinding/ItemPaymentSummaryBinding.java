/*
 * Gives typed access to the payment summary item layout: a constraint group, three linear layouts,
 * a divider view and four text views, plus a bindable PaymentSummary. The constructor only stores
 * the views it is given, and binding them to the summary is left to setPaymentSummary in a
 * subclass. Static inflate overloads create the layout, optionally under a parent, and bind
 * overloads wrap a view already inflated from it. Every path ends in ViewDataBinding with this
 * layout's resource id.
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
import com.cylemex.worker.logic.model.bean.PaymentSummary;

public abstract class ItemPaymentSummaryBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so each stays tied to the same view for the
   * life of the binding.
   */
  @NonNull
  public final ConstraintLayout clTotalReceiveGroup;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  /**
   * Declared as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View outputMiddleDivider;

  @NonNull
  public final TextView tvEngineerOutput;

  @NonNull
  public final TextView tvLabelOutput;

  @NonNull
  public final TextView tvOtherOutput;

  @NonNull
  public final TextView tvTotalOutputValue;

  /**
   * Holds the summary passed to setPaymentSummary; getPaymentSummary returns it unchanged, or null
   * before any summary is set.
   */
  @Bindable
  protected PaymentSummary mPaymentSummary;

  /**
   * The argument order must match what the subclass passes. The three LinearLayouts and the four
   * TextViews share types, so reordering would silently swap views.
   */
  protected ItemPaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalReceiveGroup, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
      View outputMiddleDivider, TextView tvEngineerOutput, TextView tvLabelOutput,
      TextView tvOtherOutput, TextView tvTotalOutputValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalReceiveGroup = clTotalReceiveGroup;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.outputMiddleDivider = outputMiddleDivider;
    this.tvEngineerOutput = tvEngineerOutput;
    this.tvLabelOutput = tvLabelOutput;
    this.tvOtherOutput = tvOtherOutput;
    this.tvTotalOutputValue = tvTotalOutputValue;
  }

  /**
   * The subclass implements this and is responsible for pushing the summary into the views.
   */
  public abstract void setPaymentSummary(@Nullable PaymentSummary paymentSummary);

  @Nullable
  public PaymentSummary getPaymentSummary() {
    return mPaymentSummary;
  }

  /**
   * Supplies the default binding component, so only the parent and the attach choice are required.
   */
  @NonNull
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout's resource through ViewDataBinding using the given component; the result
   * is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentSummaryBinding>inflateInternal(inflater, R.layout.item_payment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout params wait until
   * the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static ItemPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaymentSummaryBinding>inflateInternal(inflater, R.layout.item_payment_summary, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemPaymentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being looked up against this layout's resource id.
   */
  @Deprecated
  public static ItemPaymentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaymentSummaryBinding)bind(component, view, R.layout.item_payment_summary);
  }
}
