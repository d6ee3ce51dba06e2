/*
 * Fills the project item's icon and four text views from a project record, driven by a dirty-flag
 * mask. The constructor maps six views, clears their tags and calls invalidateAll.
 * setMineProjectInfo ORs in bit 0x1 and requests a rebind. executeBindings then takes and clears
 * the mask under the lock, reads six values from the record, and turns a nonzero placeholder
 * resource id into a drawable using the root's context. It passes the logo URL and that drawable
 * to an image adapter and sets four strings. The view model setter stores its reference and
 * nothing else.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.model.bean.MineProjectListInfo;
import com.cylemex.worker.logic.viewmodel.MineProjectViewModel;

public class AdapterItemMineProjectBindingImpl extends AdapterItemMineProjectBinding {

  /**
   * Both are null, so mapBindings has no included layouts and no extra id-only views to fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView5;

  /**
   * The array from mapBindings has 6 slots, and the private constructor reads all of them.
   */
  public AdapterItemMineProjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AdapterItemMineProjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the icon, slot 3 tvCompanyAdress, slot 1 tvCompanyName and slot 4 tvCompanyTeam;
    // slots 0 and 5 are kept privately below.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[4]);
    // Each bound view's tag is cleared after lookup. setRootTag then ties the root to this
    // binding.
    this.ivCompanyIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.tvCompanyAdress.setTag(null);
    this.tvCompanyName.setTag(null);
    this.tvCompanyTeam.setTag(null);
    setRootTag(root);
    // Called after all view fields exist, since the rebind it asks for writes to every one of
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the flag mapped to null, and 0x4 & 0x5 = 0x4 is nonzero, so the next pass
        // rewrites the icon and all four texts.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from a setter or invalidateAll until executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only ids 18 and 38 are accepted. Other ids return false, and a value of the wrong class
    // throws ClassCastException at the cast.
    if (18 == variableId) {
      setMineProjectInfo((MineProjectListInfo) variable);
    }
    else if (38 == variableId) {
      setViewModel((MineProjectViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setMineProjectInfo(@Nullable MineProjectListInfo MineProjectInfo) {
    this.mMineProjectInfo = MineProjectInfo;
    synchronized(this) {
      // The OR keeps any 0x4 already pending, so a full rebind is not downgraded.
      mDirtyFlags |= 0x1L;
    }
    // Property 18 is announced to listeners before the rebind is requested.
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable MineProjectViewModel ViewModel) {
    // Only stored: no dirty bit and no rebind, and the view writes below never read it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the mask under the lock lets a setter that runs during binding leave a
      // new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fistStringCompanyItemNull = null;
    java.lang.String fistStringCompanyItemClearBagBossName = null;
    android.graphics.drawable.Drawable mMineProjectInfoPlaceHolderDrawableIvCompanyIconAndroidDrawableToolbarBgJavaLangObjectNull = null;
    java.lang.String fistStringCompanyItemProjectName = null;
    java.lang.String mineProjectInfoLogoUrl = null;
    // 0 stays the value when the record is null, so no drawable is looked up.
    int mMineProjectInfoPlaceHolderResId = 0;
    java.lang.String FistStringCompanyItemNameCompanyTeamName = null;
    com.cylemex.worker.logic.model.bean.MineProjectListInfo mineProjectInfo = mMineProjectInfo;

    if ((dirtyFlags & 0x5L) != 0) {



        // If the record is null, every string and the URL stay null, and the adapters below still
        // run with those nulls, clearing the previous row's values.
        if (mineProjectInfo != null) {
            // read MineProjectInfo.companyName
            fistStringCompanyItemNull = mineProjectInfo.getCompanyName();
            // read MineProjectInfo.clearBagBossName
            fistStringCompanyItemClearBagBossName = mineProjectInfo.getClearBagBossName();
            // read MineProjectInfo.placeHolderResId
            mMineProjectInfoPlaceHolderResId = mineProjectInfo.getPlaceHolderResId();
            // read MineProjectInfo.departmentAndTeamName
            FistStringCompanyItemNameCompanyTeamName = mineProjectInfo.getDepartmentAndTeamName();
            // read MineProjectInfo.projectName
            fistStringCompanyItemProjectName = mineProjectInfo.getProjectName();
            // read MineProjectInfo.logoUrl
            mineProjectInfoLogoUrl = mineProjectInfo.getLogoUrl();
        }
        // read getDrawable(getRoot().getContext(), MineProjectInfo.placeHolderResId)
        if (mMineProjectInfoPlaceHolderResId != 0) {
            // Runs only for a nonzero id, because 0 is never a valid resource id. For example, a
            // placeholder id of 0 leaves the drawable null, and that null is passed to the image
            // adapter.
            mMineProjectInfoPlaceHolderDrawableIvCompanyIconAndroidDrawableToolbarBgJavaLangObjectNull = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), mMineProjectInfoPlaceHolderResId);
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Takes the URL and the possibly null placeholder drawable together in one call, so both
        // always come from the same record.
        com.cylemex.android.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivCompanyIcon, mineProjectInfoLogoUrl, mMineProjectInfoPlaceHolderDrawableIvCompanyIconAndroidDrawableToolbarBgJavaLangObjectNull);
        // Note the pairing: clearBagBossName goes to the unnamed slot-5 view, and projectName goes
        // to tvCompanyAdress.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, fistStringCompanyItemClearBagBossName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyAdress, fistStringCompanyItemProjectName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, fistStringCompanyItemNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyTeam, FistStringCompanyItemNameCompanyTeamName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mineProjectInfo
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
