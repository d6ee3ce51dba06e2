/*
 * Holds the typed views and variables for the history project list item. It exposes three text
 * views from the item layout and two bindable variables: a view model and a work footprint record,
 * whose setters a subclass supplies. An instance comes from inflate, which builds the view tree
 * from the item layout, or from bind, which wraps a view tree that already exists. Unless a
 * component is passed in, both use the library's default component.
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
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp;
import com.cylemex.worker.logic.viewmodel.HistoryProjectViewModel;

public abstract class AdapterItemHistroyProjectBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once, in the constructor, from a view the subclass has already
   * cast.
   */
  @NonNull
  public final TextView tvCompanyAdress;

  @NonNull
  public final TextView tvCompanyTeam;

  @NonNull
  public final TextView tvTime;

  /**
   * Only the subclass setter writes this; getViewModel just returns it.
   */
  @Bindable
  protected HistoryProjectViewModel mViewModel;

  @Bindable
  protected MineWorkFootprintResp mWorkFootprintInfo;

  /**
   * _localFieldCount goes to the parent unchanged; the subclass passes 0.
   */
  protected AdapterItemHistroyProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCompanyAdress, TextView tvCompanyTeam, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCompanyAdress = tvCompanyAdress;
    this.tvCompanyTeam = tvCompanyTeam;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable HistoryProjectViewModel viewModel);

  @Nullable
  public HistoryProjectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWorkFootprintInfo(@Nullable MineWorkFootprintResp workFootprintInfo);

  @Nullable
  public MineWorkFootprintResp getWorkFootprintInfo() {
    return mWorkFootprintInfo;
  }

  /**
   * Following LayoutInflater's rules, root only supplies layout parameters when attachToRoot is
   * false, and the new view is added to root only when it is true.
   */
  @NonNull
  public static AdapterItemHistroyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemHistroyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemHistroyProjectBinding>inflateInternal(inflater, R.layout.adapter_item_histroy_project, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, the same as passing null and false to the overload
   * above.
   */
  @NonNull
  public static AdapterItemHistroyProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemHistroyProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemHistroyProjectBinding>inflateInternal(inflater, R.layout.adapter_item_histroy_project, null, false, component);
  }

  /**
   * The result is cast to this type, so the view must be the root of this item layout.
   */
  public static AdapterItemHistroyProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemHistroyProjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterItemHistroyProjectBinding)bind(component, view, R.layout.adapter_item_histroy_project);
  }
}
