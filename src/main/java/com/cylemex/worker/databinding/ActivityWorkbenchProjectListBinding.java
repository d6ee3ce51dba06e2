/*
 * Abstract binding for a project-list layout: four view fields (an empty-state container and its
 * image, a recycler view and a toolbar view) plus one bindable Presenter. Subclasses implement
 * setPresent, and getPresent returns the stored field. Static inflate and bind factories build the
 * binding from the layout or from a view that is already inflated, using the default component
 * unless one is given.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.android.common.widget.EnhanceRecyclerView;
import com.cylemex.worker.R;

public abstract class ActivityWorkbenchProjectListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final EnhanceRecyclerView projectList;

  @NonNull
  public final View toolbarLayout;

  @Bindable
  protected Presenter mPresent;

  protected ActivityWorkbenchProjectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, ImageView imgDefault,
      EnhanceRecyclerView projectList, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgDefault = imgDefault;
    this.projectList = projectList;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Abstract so the concrete binding can store the presenter, set its dirty bit and request a
   * rebind in one call.
   */
  public abstract void setPresent(@Nullable Presenter present);

  @Nullable
  public Presenter getPresent() {
    return mPresent;
  }

  @NonNull
  public static ActivityWorkbenchProjectListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true, the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkbenchProjectListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkbenchProjectListBinding>inflateInternal(inflater, R.layout.activity_workbench_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkbenchProjectListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkbenchProjectListBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkbenchProjectListBinding>inflateInternal(inflater, R.layout.activity_workbench_project_list, null, false, component);
  }

  public static ActivityWorkbenchProjectListBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_workbench_project_list, since that layout id selects
    // the binding that is returned and cast here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkbenchProjectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityWorkbenchProjectListBinding)bind(component, view, R.layout.activity_workbench_project_list);
  }
}
