/*
 * Gives typed access to the root ConstraintLayout, the EnhanceRecyclerView and the toolbar view of
 * activity_approval_create, with static inflate and bind entry points for that layout. There are
 * no bindable variables, so the final view fields and the static methods are the whole interface.
 * Each public overload adds DataBindingUtil's default component and forwards to a deprecated
 * overload, which calls the ViewDataBinding base with the layout id and casts the result.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;

@SuppressWarnings("unchecked")
public abstract class ActivityApprovalCreateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EnhanceRecyclerView recycler;

  @NonNull
  public final View toolbarLayout;

  protected ActivityApprovalCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, EnhanceRecyclerView recycler, View toolbarLayout) {
    // The fields are final and set once here, so the view references stay fixed for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.recycler = recycler;
    this.toolbarLayout = toolbarLayout;
  }

  @NonNull
  public static ActivityApprovalCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the call resolves to the same base inflation path as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityApprovalCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the base returning the binding class mapped to activity_approval_create.
    return (ActivityApprovalCreateBinding)ViewDataBinding.<ActivityApprovalCreateBinding>inflateInternal(inflater, R.layout.activity_approval_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApprovalCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityApprovalCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return (ActivityApprovalCreateBinding)ViewDataBinding.<ActivityApprovalCreateBinding>inflateInternal(inflater, R.layout.activity_approval_create, null, false, component);
  }

  @NonNull
  public static ActivityApprovalCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ActivityApprovalCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from activity_approval_create instead of inflating a new
    // one.
    return (ActivityApprovalCreateBinding)bind(component, view, R.layout.activity_approval_create);
  }
}
