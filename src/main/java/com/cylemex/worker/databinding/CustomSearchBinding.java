/*
 * Declares the binding type for the custom_search layout. It holds a cancel text view, a search
 * field and two bindable variables, a Presenter and the query string. The concrete subclass
 * implements the abstract setters by storing the value and scheduling a rebind, and the getters
 * return whatever was stored last. Every static inflate and bind overload resolves to the
 * custom_search layout id.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;

public abstract class CustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final EditText etSearchView;

  /**
   * Set only through setPresenter; the subclass reads it when the cancel button is clicked.
   */
  @Bindable
  protected Presenter mPresenter;

  /**
   * Holds the search text. The subclass also writes it back on each user edit, so getQuery
   * reflects the typed text.
   */
  @Bindable
  protected String mQuery;

  protected CustomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, EditText etSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etSearchView = etSearchView;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    // This is null until setQuery is called or the user edits the field.
    return mQuery;
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSearchBinding>inflateInternal(inflater, R.layout.custom_search, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSearchBinding>inflateInternal(inflater, R.layout.custom_search, null, false, component);
  }

  /**
   * Uses the default component, so a component set through DataBindingUtil applies here.
   */
  public static CustomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CustomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomSearchBinding)bind(component, view, R.layout.custom_search);
  }
}
