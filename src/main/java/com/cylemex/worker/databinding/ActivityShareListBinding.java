/*
 * Abstract binding for the activity_share_list layout; it holds typed references to the layout's
 * constraint layouts, images, text views, plain view and RecyclerView, plus a bindable
 * ShareListViewModel. Instances come from the static inflate and bind methods, which resolve
 * through ViewDataBinding with the activity_share_list layout id. The view model is supplied
 * through the abstract setViewModel.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class ActivityShareListBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned once in the constructor and marked non-null, so
   * callers can use the views right after inflate or bind without looking them up.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowShare;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final RecyclerView recyclerShareList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvListTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View view;

  /**
   * Bindable so property changes can be announced for it; getViewModel returns it unchanged.
   */
  @Bindable
  protected ShareListViewModel mViewModel;

  /**
   * The eleven views are matched to fields purely by parameter position; swapping two arguments of
   * the same type, such as two ImageViews or two TextViews, would still compile but bind the wrong
   * view.
   */
  protected ActivityShareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottom, ConstraintLayout clTitle, ImageView ivShare, ImageView ivShowShare,
      ImageView ivSuccess, RecyclerView recyclerShareList, TextView tvCancel, TextView tvListTitle,
      TextView tvSave, TextView tvShare, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.clTitle = clTitle;
    this.ivShare = ivShare;
    this.ivShowShare = ivShowShare;
    this.ivSuccess = ivSuccess;
    this.recyclerShareList = recyclerShareList;
    this.tvCancel = tvCancel;
    this.tvListTitle = tvListTitle;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.view = view;
  }

  /**
   * Abstract; getViewModel returns whatever the implementing class has stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable ShareListViewModel viewModel);

  @Nullable
  public ShareListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with a null root the result stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShareListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must attach the returned root.
    return (ActivityShareListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_share_list, null, false, component);
  }

  public static ActivityShareListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_share_list.
    return (ActivityShareListBinding)bind(component, view, R.layout.activity_share_list);
  }
}
