/*
 * Declares the typed binding for the item_identity_list layout, which exposes no view fields, only
 * the Identity model that a concrete subclass renders. Instances come from the inflate methods,
 * which inflate R.layout.item_identity_list, or from bind on a view already inflated from it. Each
 * non-deprecated overload forwards to its deprecated twin with DataBindingUtil's default
 * component. The subclass implements setIdentity, and getIdentity returns whatever was stored
 * last.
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
import com.cylemex.worker.logic.model.bean.Identity;

public abstract class ItemIdentityListBinding extends ViewDataBinding {

  /**
   * Read by the subclass on every binding pass and returned by getIdentity; it is null until
   * setIdentity runs.
   */
  @Bindable
  protected Identity mIdentity;

  protected ItemIdentityListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIdentity(@Nullable Identity identity);

  @Nullable
  public Identity getIdentity() {
    return mIdentity;
  }

  @NonNull
  public static ItemIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIdentityListBinding>inflateInternal(inflater, R.layout.item_identity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIdentityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIdentityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated row comes back detached and its root
    // gets no parent-derived layout params.
    return ViewDataBinding.<ItemIdentityListBinding>inflateInternal(inflater, R.layout.item_identity_list, null, false, component);
  }

  public static ItemIdentityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIdentityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for a view inflated from
    // item_identity_list.
    return (ItemIdentityListBinding)bind(component, view, R.layout.item_identity_list);
  }
}
