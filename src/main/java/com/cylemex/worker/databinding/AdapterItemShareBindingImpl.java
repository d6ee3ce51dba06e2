/*
 * Shows a share list record in its item: one text from the record's name and one from its
 * shareItemInfo() result. A dirty-flag mask decides when executeBindings re-reads the record. The
 * constructor maps three views and calls invalidateAll, and setShareListBean sets bit 0x1 and
 * requests a rebind. The view model setter only keeps its reference.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.model.bean.ShareListBean;
import com.cylemex.worker.logic.viewmodel.ShareListViewModel;

public class AdapterItemShareBindingImpl extends AdapterItemShareBinding {

  /**
   * Null for both, so mapBindings has neither included layouts nor extra id-only views.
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
  private final android.widget.TextView mboundView2;

  /**
   * mapBindings yields 3 slots: slot 0 is the root, slot 1 is tvName and slot 2 is the unnamed
   * text view.
   */
  public AdapterItemShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AdapterItemShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slot 1 goes to the parent, as tvName; slots 0 and 2 are kept here.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    // Each bound view's tag is cleared after lookup, and setRootTag then marks the root as owned
    // by this binding.
    this.mboundView2.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the mask with 0x4, the flag mapped to null; 0x4 & 0x5 is nonzero, so both
        // texts are rewritten next pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts ids 30 and 38 only, returning false for others. A value of the wrong type throws
    // ClassCastException.
    if (30 == variableId) {
      setShareListBean((ShareListBean) variable);
    }
    else if (38 == variableId) {
      setViewModel((ShareListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setShareListBean(@Nullable ShareListBean ShareListBean) {
    this.mShareListBean = ShareListBean;
    synchronized(this) {
      // ORing preserves a pending 0x4, so an already requested full rebind still happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable ShareListViewModel ViewModel) {
    // Stores the reference only; it sets no flag, and executeBindings never reads it.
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
      // Copying and zeroing under the lock means a setter called during binding leaves a bit for a
      // later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String shareListBeanShareItemInfo = null;
    java.lang.String shareListBeanMaterialName = null;
    com.cylemex.worker.logic.model.bean.ShareListBean shareListBean = mShareListBean;

    if ((dirtyFlags & 0x5L) != 0) {



        // A null record leaves both strings null, and the setText calls below still run, so the
        // row drops the previous record's text.
        if (shareListBean != null) {
            // read shareListBean.shareItemInfo()
            shareListBeanShareItemInfo = shareListBean.shareItemInfo();
            // read shareListBean.materialName
            shareListBeanMaterialName = shareListBean.getMaterialName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // shareItemInfo() fills the unnamed view and materialName fills tvName.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shareListBeanShareItemInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, shareListBeanMaterialName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shareListBean
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
