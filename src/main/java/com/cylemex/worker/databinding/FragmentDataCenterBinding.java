/*
 * Declares the binding for the fragment_data_center layout. It exposes one ReactRootView and
 * declares no bound variables. Each inflate overload ends in inflateInternal with that layout id,
 * and the bind overloads attach to a view that is already inflated. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.facebook.react.ReactRootView;

public abstract class FragmentDataCenterBinding extends ViewDataBinding {
  @NonNull
  public final ReactRootView rootView;

  protected FragmentDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReactRootView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view found during binding and never reassigned.
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataCenterBinding>inflateInternal(inflater, R.layout.fragment_data_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<FragmentDataCenterBinding>inflateInternal(inflater, R.layout.fragment_data_center, null, false, component);
  }

  public static FragmentDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_data_center.
    return (FragmentDataCenterBinding)bind(component, view, R.layout.fragment_data_center);
  }
}
