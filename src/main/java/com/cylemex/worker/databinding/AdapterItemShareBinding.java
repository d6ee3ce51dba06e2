/*
 * Holds the typed views and variables for a share list item: one public text view, plus a view
 * model and a share list record as bindable variables. A subclass provides both setters. inflate
 * creates the view tree from the share item layout, and bind adopts a tree that exists already.
 * When no component is given, both use the library's default one.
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
import com.cylemex.worker.logic.model.bean.ShareListBean;
import com.cylemex.worker.logic.viewmodel.ShareListViewModel;

public abstract class AdapterItemShareBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, from the view the subclass casts out of its mapped array.
   */
  @NonNull
  public final TextView tvName;

  /**
   * The concrete setter is the only writer; getViewModel returns it unchanged.
   */
  @Bindable
  protected ShareListViewModel mViewModel;

  /**
   * Source of both texts this item shows, once the subclass binds it.
   */
  @Bindable
  protected ShareListBean mShareListBean;

  /**
   * _localFieldCount is forwarded to the parent; the subclass passes 0.
   */
  protected AdapterItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable ShareListViewModel viewModel);

  @Nullable
  public ShareListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setShareListBean(@Nullable ShareListBean shareListBean);

  @Nullable
  public ShareListBean getShareListBean() {
    return mShareListBean;
  }

  /**
   * If attachToRoot is false, root only shapes layout parameters; if it is true, the new view
   * becomes a child of root.
   */
  @NonNull
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemShareBinding>inflateInternal(inflater, R.layout.adapter_item_share, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attaching, so the returned root view stands alone.
   */
  @NonNull
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemShareBinding>inflateInternal(inflater, R.layout.adapter_item_share, null, false, component);
  }

  /**
   * The view must be this layout's root, because the result is cast to this type.
   */
  public static AdapterItemShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemShareBinding)bind(component, view, R.layout.adapter_item_share);
  }
}
