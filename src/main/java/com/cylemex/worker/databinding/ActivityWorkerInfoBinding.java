/*
 * Abstract binding for a worker-info layout with a recycler view, a toolbar view and one bindable
 * WorkerInfoViewModel. Subclasses implement setViewModel, and getViewModel returns the stored
 * field, which is null until it is set. Static factories inflate the layout or bind a view that is
 * already inflated, using the default binding component unless one is given.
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

import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.WorkerInfoViewModel;

public abstract class ActivityWorkerInfoBinding extends ViewDataBinding {

  @NonNull
  public final EnhanceRecyclerView recyclerWorkerInfo;

  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected WorkerInfoViewModel mViewModel;

  /**
   * Subclasses pass in views already taken from the layout; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ActivityWorkerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EnhanceRecyclerView recyclerWorkerInfo, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerWorkerInfo = recyclerWorkerInfo;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so the concrete binding decides whether a new view model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable WorkerInfoViewModel viewModel);

  @Nullable
  public WorkerInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWorkerInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkerInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkerInfoBinding>inflateInternal(inflater, R.layout.activity_worker_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkerInfoBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkerInfoBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkerInfoBinding>inflateInternal(inflater, R.layout.activity_worker_info, null, false, component);
  }

  public static ActivityWorkerInfoBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_worker_info, since that layout id selects the binding
    // that is returned and cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWorkerInfoBinding)bind(component, view, R.layout.activity_worker_info);
  }
}
