/*
 * Declares the binding type for the adapter_item_worker_storage row layout and holds the row's
 * five views as final fields. The static inflate and bind entry points all funnel into
 * inflateInternal or the protected bind with that layout id. When no component is given they pass
 * the default component, and the concrete subclass is what those calls return.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.widget.RoundAngleImageView;
import com.cylemex.worker.R;

/**
 * No bindable variables are declared, so callers reach the row only through these view fields.
 */
public abstract class AdapterItemWorkerStorageBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final RoundAngleImageView ivAvatar;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewShowPopupmenu;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since nothing observable is watched.
   */
  protected AdapterItemWorkerStorageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSelected, RoundAngleImageView ivAvatar, ImageView ivStar,
      TextView tvName, View viewShowPopupmenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelected = cbSelected;
    this.ivAvatar = ivAvatar;
    this.ivStar = ivStar;
    this.tvName = tvName;
    this.viewShowPopupmenu = viewShowPopupmenu;
  }

  @NonNull
  public static AdapterItemWorkerStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterItemWorkerStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemWorkerStorageBinding>inflateInternal(inflater, R.layout.adapter_item_worker_storage, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemWorkerStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AdapterItemWorkerStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<AdapterItemWorkerStorageBinding>inflateInternal(inflater, R.layout.adapter_item_worker_storage, null, false, component);
  }

  public static AdapterItemWorkerStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AdapterItemWorkerStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, and the result is cast to this type.
    return (AdapterItemWorkerStorageBinding)bind(component, view, R.layout.adapter_item_worker_storage);
  }
}
