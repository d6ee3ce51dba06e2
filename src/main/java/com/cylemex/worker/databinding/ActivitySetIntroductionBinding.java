/*
 * Abstract view binding for the activity_set_introduction layout; it exposes the text input and
 * toolbar views and holds an IntroductionSettingViewModel. Callers get an instance through the
 * static inflate or bind methods, which all resolve through ViewDataBinding with the
 * activity_set_introduction layout id. The model is then supplied with setViewModel, whose
 * concrete implementation stores it and schedules a rebind.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.IntroductionSettingViewModel;

public abstract class ActivitySetIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputView;

  @NonNull
  public final View toolbarLayout;

  /**
   * Bindable so property-change notifications can be raised for it; getViewModel returns whatever
   * the implementing class last stored here.
   */
  @Bindable
  protected IntroductionSettingViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes its table of observed fields;
   * the views arrive already located in the inflated hierarchy.
   */
  protected ActivitySetIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputView, View toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputView = etInputView;
    this.toolbarLayout = toolbarLayout;
  }

  public abstract void setViewModel(@Nullable IntroductionSettingViewModel viewModel);

  @Nullable
  public IntroductionSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySetIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; with a null root the inflated hierarchy stays
    // detached whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySetIntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (ActivitySetIntroductionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_set_introduction, null, false, component);
  }

  public static ActivitySetIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from
    // activity_set_introduction.
    return (ActivitySetIntroductionBinding)bind(component, view, R.layout.activity_set_introduction);
  }
}
