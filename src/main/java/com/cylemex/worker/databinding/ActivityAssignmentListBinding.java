/*
 * Exposes the popup, recycler and toolbar views of activity_assignment_list together with a
 * bindable AssignmentListViewModel, and supplies static inflate and bind entry points for that
 * layout. The non-deprecated overloads add DataBindingUtil's default component and forward to
 * overloads that call the ViewDataBinding base with the layout id and cast the result. The
 * subclass's setViewModel stores the view model in mViewModel, and getViewModel reads it back.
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
import com.cylemex.worker.logic.viewmodel.AssignmentListViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityAssignmentListBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so a caller that needs a specific widget type has to cast it.
   */
  @NonNull
  public final View intputPopupwindow;

  @NonNull
  public final EnhanceRecyclerView recyclerAssignmentList;

  @NonNull
  public final View toolbarLayout;

  /**
   * Stays null until setViewModel is called; getViewModel returns it unchanged.
   */
  @Bindable
  protected AssignmentListViewModel mViewModel;

  protected ActivityAssignmentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View intputPopupwindow, EnhanceRecyclerView recyclerAssignmentList,
      View toolbarLayout) {
    // The implementation passes 0 as the local field count, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.intputPopupwindow = intputPopupwindow;
    this.recyclerAssignmentList = recyclerAssignmentList;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable AssignmentListViewModel viewModel);

  @Nullable
  public AssignmentListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before delegating, so both overloads reach the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return (ActivityAssignmentListBinding)ViewDataBinding.<ActivityAssignmentListBinding>inflateInternal(inflater, R.layout.activity_assignment_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityAssignmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the returned root has no parent until the caller
    // adds it.
    return (ActivityAssignmentListBinding)ViewDataBinding.<ActivityAssignmentListBinding>inflateInternal(inflater, R.layout.activity_assignment_list, null, false, component);
  }

  @NonNull
  public static ActivityAssignmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityAssignmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_assignment_list rather than inflating anew.
    return (ActivityAssignmentListBinding)bind(component, view, R.layout.activity_assignment_list);
  }
}
