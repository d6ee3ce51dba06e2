/*
 * Abstract binding for a popup row layout that holds its label, value and circle views and the
 * bound PopWindowDataShowBean, while the concrete subclass writes the views. The inflate and bind
 * factories all load or attach R.layout.item_pop_project_center through ViewDataBinding. The
 * shorter forms pass DataBindingUtil's default component to the deprecated ones.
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
import com.cylemex.worker.logic.model.bean.PopWindowDataShowBean;

public abstract class ItemPopProjectCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewCircle;

  @Bindable
  protected PopWindowDataShowBean mPopWindowDataBean;

  /**
   * Stores the three view references as given; the subclass decides which layout slot goes to
   * each.
   */
  protected ItemPopProjectCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabel, TextView tvValue, View viewCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.viewCircle = viewCircle;
  }

  public abstract void setPopWindowDataBean(@Nullable PopWindowDataShowBean popWindowDataBean);

  @Nullable
  public PopWindowDataShowBean getPopWindowDataBean() {
    return mPopWindowDataBean;
  }

  @NonNull
  public static ItemPopProjectCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; when attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopProjectCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopProjectCenterBinding>inflateInternal(inflater, R.layout.item_pop_project_center, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopProjectCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopProjectCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopProjectCenterBinding>inflateInternal(inflater, R.layout.item_pop_project_center, null, false, component);
  }

  public static ItemPopProjectCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopProjectCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ItemPopProjectCenterBinding)bind(component, view, R.layout.item_pop_project_center);
  }
}
