/*
 * Gives typed access to the activity_identity_list layout: the close button, the
 * EnhanceRecyclerView, and a bindable Presenter that a concrete subclass stores through
 * setPresenter. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_identity_list. Callers therefore get an instance without naming the
 * subclass, then set the presenter so that clicks reach it.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;

public abstract class ActivityIdentityListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EnhanceRecyclerView identityList;

  /**
   * Read by the subclass's click handler at click time rather than copied into any view; it is
   * null until setPresenter is called.
   */
  @Bindable
  protected Presenter mPresenter;

  protected ActivityIdentityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, EnhanceRecyclerView identityList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.identityList = identityList;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivityIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's app-wide default component, so this behaves like the deprecated
    // four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentityListBinding>inflateInternal(inflater, R.layout.activity_identity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller must add the
    // returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityIdentityListBinding>inflateInternal(inflater, R.layout.activity_identity_list, null, false, component);
  }

  public static ActivityIdentityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from activity_identity_list and
    // narrows it to this type.
    return (ActivityIdentityListBinding)bind(component, view, R.layout.activity_identity_list);
  }
}
