/*
 * Declares the binding for the camera popup menu item layout: a single TextView plus a bindable
 * SelectDefinitionBean. Subclasses supply the setter that schedules a rebind. The static inflate
 * and bind factories all resolve to the same layout resource. The overloads without a component
 * fill in DataBindingUtil's default component before delegating.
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
import com.cylemex.worker.logic.model.bean.SelectDefinitionBean;

public abstract class AdapterItemActionCameraPopwindowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMenuContract;

  @Bindable
  protected SelectDefinitionBean mSelectDefinitionBean;

  protected AdapterItemActionCameraPopwindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMenuContract) {
    // The local field count tells the base class how many observable slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMenuContract = tvMenuContract;
  }

  /**
   * In AdapterItemActionCameraPopwindowBindingImpl this stores the bean, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setSelectDefinitionBean(@Nullable SelectDefinitionBean selectDefinitionBean);

  @Nullable
  public SelectDefinitionBean getSelectDefinitionBean() {
    return mSelectDefinitionBean;
  }

  @NonNull
  public static AdapterItemActionCameraPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemActionCameraPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemActionCameraPopwindowBinding>inflateInternal(inflater, R.layout.adapter_item_action_camera_popwindow, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemActionCameraPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemActionCameraPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is inflated without layout parameters from a parent.
    return ViewDataBinding.<AdapterItemActionCameraPopwindowBinding>inflateInternal(inflater, R.layout.adapter_item_action_camera_popwindow, null, false, component);
  }

  public static AdapterItemActionCameraPopwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemActionCameraPopwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base returns for this layout. The view must be the root of
    // adapter_item_action_camera_popwindow for the cast to hold.
    return (AdapterItemActionCameraPopwindowBinding)bind(component, view, R.layout.adapter_item_action_camera_popwindow);
  }
}
