/*
 * Gives typed access to the activity_inspection layout: a banner, a process button, a back icon, a
 * nine-photo preview and a save-image text. It also holds three bindable values: a Presenter for
 * clicks, an InspectionResp whose fields fill the screen, and an InspectionViewModel. The subclass
 * implements the three abstract setters, and dirty tracking and rebinding happen there; the
 * getters here only return the stored references. Every static inflate and bind overload resolves
 * to R.layout.activity_inspection, and the shorter ones supply DataBindingUtil's default
 * component.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.InspectionResp;
import com.cylemex.worker.logic.viewmodel.InspectionViewModel;
import com.zhouwei.mzbanner.MZBannerView;

public abstract class ActivityInspectionBinding extends ViewDataBinding {
  @NonNull
  public final MZBannerView banner;

  @NonNull
  public final Button btProcess;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BGANinePhotoLayout nplPhotosPreview;

  @NonNull
  public final TextView tvSaveImage;

  @Bindable
  protected Presenter mPresenter;

  /**
   * Supplies every text and show/hide value that the subclass writes; when it is null those texts
   * become null and false is passed to each show/hide adapter.
   */
  @Bindable
  protected InspectionResp mInspectionInfo;

  /**
   * Kept for callers through getViewModel; the subclass's binding pass does not read it.
   */
  @Bindable
  protected InspectionViewModel mViewModel;

  protected ActivityInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MZBannerView banner, Button btProcess, ImageView ivBack,
      BGANinePhotoLayout nplPhotosPreview, TextView tvSaveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btProcess = btProcess;
    this.ivBack = ivBack;
    this.nplPhotosPreview = nplPhotosPreview;
    this.tvSaveImage = tvSaveImage;
  }

  public abstract void setPresenter(@Nullable Presenter presenter);

  /**
   * In the subclass, setting this value refreshes the status, processor, time and inspector texts
   * and the show/hide states.
   */
  public abstract void setInspectionInfo(@Nullable InspectionResp inspectionInfo);

  public abstract void setViewModel(@Nullable InspectionViewModel viewModel);

  @Nullable
  public InspectionViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Presenter getPresenter() {
    return mPresenter;
  }

  @Nullable
  public InspectionResp getInspectionInfo() {
    return mInspectionInfo;
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInspectionBinding>inflateInternal(inflater, R.layout.activity_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and attachToRoot false, so the caller attaches the
    // returned root itself.
    return ViewDataBinding.<ActivityInspectionBinding>inflateInternal(inflater, R.layout.activity_inspection, null, false, component);
  }

  public static ActivityInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for an existing activity_inspection view to this type.
    return (ActivityInspectionBinding)bind(component, view, R.layout.activity_inspection);
  }
}
