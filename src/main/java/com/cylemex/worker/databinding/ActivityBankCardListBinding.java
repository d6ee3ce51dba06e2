/*
 * Holds the EnhanceRecyclerView and toolbar view of activity_bank_card_list and provides static
 * inflate and bind entry points for that layout. With no bindable variables, the final view fields
 * are set once through the protected constructor, and the static methods are how callers get an
 * instance. Each public overload adds DataBindingUtil's default component before forwarding to a
 * deprecated overload that calls the ViewDataBinding base with the layout id.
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

@SuppressWarnings("unchecked")
public abstract class ActivityBankCardListBinding extends ViewDataBinding {
  @NonNull
  public final EnhanceRecyclerView bankCardList;

  @NonNull
  public final View toolbarLayout;

  protected ActivityBankCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EnhanceRecyclerView bankCardList, View toolbarLayout) {
    // The local field count goes to the base, which sizes its observer slots by it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bankCardList = bankCardList;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured as given: true with a non-null root adds the inflated tree to root.
    return (ActivityBankCardListBinding)ViewDataBinding.<ActivityBankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityBankCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent, so the caller must add the returned root to a
    // hierarchy.
    return (ActivityBankCardListBinding)ViewDataBinding.<ActivityBankCardListBinding>inflateInternal(inflater, R.layout.activity_bank_card_list, null, false, component);
  }

  @NonNull
  public static ActivityBankCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityBankCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_bank_card_list rather than inflating a new one.
    return (ActivityBankCardListBinding)bind(component, view, R.layout.activity_bank_card_list);
  }
}
