/*
 * Declares the typed handle for the share-detail layout: four public views (a ConstraintLayout
 * box, a RecyclerView, a title TextView and a plain View), a bindable ShareListViewModel slot, and
 * static inflate and bind factories. Each factory ends in a library call with
 * R.layout.share_detail_layout, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so the subclass decides what
 * storing a model does.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.ShareListViewModel;

public abstract class ShareDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clShareBox;

  @NonNull
  public final RecyclerView recyclerShare;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final View view;

  /**
   * Holds whatever the subclass setter last stored; getViewModel returns it as is, and it is null
   * before any call.
   */
  @Bindable
  protected ShareListViewModel mViewModel;

  /**
   * The views are positional, so a subclass must pass them in exactly this order; the same types
   * could not catch two View-typed arguments being swapped.
   */
  protected ShareDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clShareBox, RecyclerView recyclerShare, TextView tvListTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clShareBox = clShareBox;
    this.recyclerShare = recyclerShare;
    this.tvListTitle = tvListTitle;
    this.view = view;
  }

  public abstract void setViewModel(@Nullable ShareListViewModel viewModel);

  @Nullable
  public ShareListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so both public inflate paths reach the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDetailLayoutBinding>inflateInternal(inflater, R.layout.share_detail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShareDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned detached for
    // the caller to place.
    return ViewDataBinding.<ShareDetailLayoutBinding>inflateInternal(inflater, R.layout.share_detail_layout, null, false, component);
  }

  public static ShareDetailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ShareDetailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id travels with the view into the library bind, and the cast narrows the result
    // to this type.
    return (ShareDetailLayoutBinding)bind(component, view, R.layout.share_detail_layout);
  }
}
