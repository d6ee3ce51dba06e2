/*
 * Abstract binding for the work-tab layout that exposes its single ReactRootView. It offers static
 * factories that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work with
 * R.layout.fragment_work_tab.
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

public abstract class FragmentWorkTabBinding extends ViewDataBinding {
  @NonNull
  public final ReactRootView rootView;

  /**
   * rootView is the ReactRootView found inside the layout, separate from the binding root passed
   * as _root.
   */
  protected FragmentWorkTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReactRootView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentWorkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorkTabBinding>inflateInternal(inflater, R.layout.fragment_work_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<FragmentWorkTabBinding>inflateInternal(inflater, R.layout.fragment_work_tab, null, false, component);
  }

  public static FragmentWorkTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (FragmentWorkTabBinding)bind(component, view, R.layout.fragment_work_tab);
  }
}
