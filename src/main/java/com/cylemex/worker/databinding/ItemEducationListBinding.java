/*
 * Declares the typed binding for the item_education_list layout. It holds the root LinearLayout as
 * btEducation and the Education model that a concrete subclass renders. Callers get an instance
 * from one of the inflate methods, which inflate R.layout.item_education_list, or from bind on a
 * view already inflated from it. Each non-deprecated overload forwards to its deprecated twin with
 * DataBindingUtil's default component. The model goes in through setEducation, which the subclass
 * implements, and comes back out through getEducation.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.Education;

public abstract class ItemEducationListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btEducation;

  /**
   * Holds the last model passed to setEducation and is read by the subclass on each binding pass;
   * it stays null until a model is set, and getEducation returns it as is.
   */
  @Bindable
  protected Education mEducation;

  protected ItemEducationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btEducation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEducation = btEducation;
  }

  public abstract void setEducation(@Nullable Education education);

  @Nullable
  public Education getEducation() {
    return mEducation;
  }

  @NonNull
  public static ItemEducationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEducationListBinding>inflateInternal(inflater, R.layout.item_education_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEducationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEducationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row detached, and its root gets no layout
    // params derived from a parent.
    return ViewDataBinding.<ItemEducationListBinding>inflateInternal(inflater, R.layout.item_education_list, null, false, component);
  }

  public static ItemEducationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEducationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build; the cast assumes the view was
    // inflated from item_education_list.
    return (ItemEducationListBinding)bind(component, view, R.layout.item_education_list);
  }
}
