/*
 * Implements the camera popup menu item binding. Setting the bean marks bit 0x1 and asks for a
 * rebind; executeBindings later copies the bean's name into the single TextView. Bit 0x2 comes
 * from invalidateAll and forces a full pass, which the constructor triggers once. All flag reads
 * and writes happen under the object's lock, and executeBindings takes a copy of the flags and
 * clears them before touching views.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.model.bean.SelectDefinitionBean;

public class AdapterItemActionCameraPopwindowBindingImpl extends AdapterItemActionCameraPopwindowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No ids are needed: both views are found by their binding tags, the root in slot 0 and the
    // TextView in slot 1.
    sViewsWithIds = null;
  }

  @NonNull
  private final RelativeLayout mboundView0;

  public AdapterItemActionCameraPopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots, matching the root and the TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AdapterItemActionCameraPopwindowBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means the bean is not observed, so only the setter triggers
    // refreshes.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvMenuContract.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2 alone. executeBindings tests mask 0x3, so this refreshes the text the same
      // way a bean change does.
      mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 29 routes to the bean setter; other ids are rejected with false.
    if (29 == variableId) {
      setSelectDefinitionBean((com.cylemex.worker.logic.model.bean.SelectDefinitionBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectDefinitionBean(@Nullable SelectDefinitionBean SelectDefinitionBean) {
    this.mSelectDefinitionBean = SelectDefinitionBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of this binding that property 29 changed, before the rebind runs.
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter that runs during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String selectDefinitionBeanName = null;
    com.cylemex.worker.logic.model.bean.SelectDefinitionBean selectDefinitionBean = mSelectDefinitionBean;

    if ((dirtyFlags & 0x3L) != 0) {



          // A null bean leaves the name null, so the TextView is given null text. Right after
          // construction with no bean, flags 0x2 pass the 0x3 mask and exactly this happens.
          if (selectDefinitionBean != null) {
              // read selectDefinitionBean.name
              selectDefinitionBeanName = selectDefinitionBean.getName();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both tests use the same mask, so text is written only in a pass where the name was just
      // read.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMenuContract, selectDefinitionBeanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): selectDefinitionBean
      flag 1 (0x2L): null
  flag mapping end*/
}
