/*
 * Abstract binding for a project list row with an avatar image, a current-use label and a title,
 * plus the bound ProjectInfo. Subclasses implement setProject. The static inflate and bind
 * factories load or attach R.layout.item_project_list through ViewDataBinding, and the shorter
 * forms add DataBindingUtil's default component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.ProjectInfo;

public abstract class ItemProjectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvAvatar;

  @NonNull
  public final TextView tvCurrenUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The project last passed to setProject; getProject returns it, or null before any set.
   */
  @Bindable
  protected ProjectInfo mProject;

  /**
   * Stores the three view references as given; the subclass decides which layout slot goes to
   * each.
   */
  protected ItemProjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvAvatar, TextView tvCurrenUse, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAvatar = tvAvatar;
    this.tvCurrenUse = tvCurrenUse;
    this.tvTitle = tvTitle;
  }

  public abstract void setProject(@Nullable ProjectInfo project);

  @Nullable
  public ProjectInfo getProject() {
    return mProject;
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component, and the other forms forward to them
    // with the default one.
    return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, R.layout.item_project_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view.
    return ViewDataBinding.<ItemProjectListBinding>inflateInternal(inflater, R.layout.item_project_list, null, false, component);
  }

  public static ItemProjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProjectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding type to an already inflated row view and casts the result.
    return (ItemProjectListBinding)bind(component, view, R.layout.item_project_list);
  }
}
