/*
 * Holds the typed views and variables for a worker info list item: an image view and two text
 * views, plus a worker info view model and a work footprint record as bindable variables. Both
 * setters are abstract, so a subclass decides how setting either one changes the views. An
 * instance comes either from inflate, which builds a new view tree from the item layout, or from
 * bind, which wraps a tree already inflated. The three forms without a component fall back to the
 * library's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp;
import com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel;

public abstract class AdapterItemWorkerInfoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like the other view fields; the subclass supplies each view.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTeam;

  /**
   * Only the subclass setter assigns this; getViewModel returns it as stored.
   */
  @Bindable
  protected WorkerInfoViewModel mViewModel;

  /**
   * The same record type the history project item binds, held here for this item's views.
   */
  @Bindable
  protected MineWorkFootprintResp mWorkFootprintInfo;

  /**
   * _localFieldCount goes unchanged to the parent class.
   */
  protected AdapterItemWorkerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivHead, TextView tvName, TextView tvTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTeam = tvTeam;
  }

  public abstract void setViewModel(@Nullable WorkerInfoViewModel viewModel);

  @Nullable
  public WorkerInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setWorkFootprintInfo(@Nullable MineWorkFootprintResp workFootprintInfo);

  @Nullable
  public MineWorkFootprintResp getWorkFootprintInfo() {
    return mWorkFootprintInfo;
  }

  /**
   * Under LayoutInflater's rules, with attachToRoot false the new view takes only layout
   * parameters from root; with true it is added to root.
   */
  @NonNull
  public static AdapterItemWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemWorkerInfoBinding>inflateInternal(inflater, R.layout.adapter_item_worker_info, root, attachToRoot, component);
  }

  /**
   * Passes no root and false, so the view gets no parent or container layout parameters.
   */
  @NonNull
  public static AdapterItemWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemWorkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemWorkerInfoBinding>inflateInternal(inflater, R.layout.adapter_item_worker_info, null, false, component);
  }

  /**
   * Casts the result to this type, so the view has to be the root of this item layout.
   */
  public static AdapterItemWorkerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemWorkerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemWorkerInfoBinding)bind(component, view, R.layout.adapter_item_worker_info);
  }
}
