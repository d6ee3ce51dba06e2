/*
 * Declares the binding for the fragment_message_tab layout. It exposes a ReactRootView and one
 * bindable MineViewModel variable. A subclass must implement setViewModel, while getViewModel
 * simply returns the stored field. The inflate overloads end in inflateInternal with this layout
 * id, bind wraps an existing view, and the overloads without a component use DataBindingUtil's
 * default component.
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

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.MineViewModel;
import com.facebook.react.ReactRootView;

public abstract class FragmentMessageTabBinding extends ViewDataBinding {
  @NonNull
  public final ReactRootView rootView;

  /**
   * Written only through setViewModel in subclasses, so getViewModel returns null until one is
   * set.
   */
  @Bindable
  protected MineViewModel mViewModel;

  protected FragmentMessageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReactRootView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  /**
   * Each subclass decides whether storing a view model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this overload and the four-argument one behave the
    // same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageTabBinding>inflateInternal(inflater, R.layout.fragment_message_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<FragmentMessageTabBinding>inflateInternal(inflater, R.layout.fragment_message_tab, null, false, component);
  }

  public static FragmentMessageTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_message_tab.
    return (FragmentMessageTabBinding)bind(component, view, R.layout.fragment_message_tab);
  }
}
