/*
 * Declares the typed binding for the item_income_summary layout. It exposes the root
 * ConstraintLayout and nine child views as final fields and holds the IncomeSummary model that a
 * concrete subclass renders. Some fields, such as the bid price row, the receive label and the
 * divider, are only located by id. Others, such as tvEngineerIncome, tvOtherIncome and
 * tvTotalValue, are rewritten on every binding pass. Instances come from the inflate methods for
 * R.layout.item_income_summary or from bind on an inflated view, and the plain overloads forward
 * to the deprecated ones with DataBindingUtil's default component.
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
import com.cylemex.worker.logic.model.bean.IncomeSummary;

public abstract class ItemIncomeSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTotalOutputGroup;

  @NonNull
  public final LinearLayout llBidPrice;

  @NonNull
  public final LinearLayout llPartAOutputAmount;

  @NonNull
  public final LinearLayout llUnReceiveAmount;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView tvBidPrice;

  @NonNull
  public final TextView tvEngineerIncome;

  @NonNull
  public final TextView tvLabelReceive;

  @NonNull
  public final TextView tvOtherIncome;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Stays null until setIncomeSummary runs. While it is null, the binding pass shows "--" for
   * every string amount and "0.0" for the bid price.
   */
  @Bindable
  protected IncomeSummary mIncomeSummary;

  /**
   * The subclass passes these views in exactly this parameter order, each picked from a slot of
   * its mapBindings array. Adding, removing or reordering a parameter here means changing the
   * matching casts in that super call.
   */
  protected ItemIncomeSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTotalOutputGroup, LinearLayout llBidPrice, LinearLayout llPartAOutputAmount,
      LinearLayout llUnReceiveAmount, View middleDivider, TextView tvBidPrice,
      TextView tvEngineerIncome, TextView tvLabelReceive, TextView tvOtherIncome,
      TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTotalOutputGroup = clTotalOutputGroup;
    this.llBidPrice = llBidPrice;
    this.llPartAOutputAmount = llPartAOutputAmount;
    this.llUnReceiveAmount = llUnReceiveAmount;
    this.middleDivider = middleDivider;
    this.tvBidPrice = tvBidPrice;
    this.tvEngineerIncome = tvEngineerIncome;
    this.tvLabelReceive = tvLabelReceive;
    this.tvOtherIncome = tvOtherIncome;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setIncomeSummary(@Nullable IncomeSummary incomeSummary);

  @Nullable
  public IncomeSummary getIncomeSummary() {
    return mIncomeSummary;
  }

  @NonNull
  public static ItemIncomeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIncomeSummaryBinding>inflateInternal(inflater, R.layout.item_income_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIncomeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIncomeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root, so its layout params are not
    // derived from any parent.
    return ViewDataBinding.<ItemIncomeSummaryBinding>inflateInternal(inflater, R.layout.item_income_summary, null, false, component);
  }

  public static ItemIncomeSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIncomeSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class, and the cast is valid only for a view inflated from
    // item_income_summary.
    return (ItemIncomeSummaryBinding)bind(component, view, R.layout.item_income_summary);
  }
}
