/*
 * Declares the binding for one row of the assignment list: three TextViews, with the list view
 * model and the row's AssignmentListResp as bindable variables. Subclasses implement the two
 * setters; the getters return the last value stored. The static inflate and bind factories all
 * resolve to the adapter_item_assignment layout. The overloads without a component use
 * DataBindingUtil's default component.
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
import com.cylemex.worker.logic.model.bean.AssignmentListResp;
import com.cylemex.worker.logic.viewmodel.AssignmentListViewModel;

public abstract class AdapterItemAssignmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected AssignmentListViewModel mViewModel;

  @Bindable
  protected AssignmentListResp mAssignmentListResp;

  protected AdapterItemAssignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvLabel, TextView tvName) {
    // The local field count reserves the observable slots a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable AssignmentListViewModel viewModel);

  @Nullable
  public AssignmentListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAssignmentListResp(@Nullable AssignmentListResp assignmentListResp);

  @Nullable
  public AssignmentListResp getAssignmentListResp() {
    return mAssignmentListResp;
  }

  @NonNull
  public static AdapterItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemAssignmentBinding>inflateInternal(inflater, R.layout.adapter_item_assignment, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters from one.
    return ViewDataBinding.<AdapterItemAssignmentBinding>inflateInternal(inflater, R.layout.adapter_item_assignment, null, false, component);
  }

  public static AdapterItemAssignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemAssignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of the adapter_item_assignment layout.
    return (AdapterItemAssignmentBinding)bind(component, view, R.layout.adapter_item_assignment);
  }
}
