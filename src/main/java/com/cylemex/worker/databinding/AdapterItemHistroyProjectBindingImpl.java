/*
 * Fills the history project item's views from a work footprint record, using a bit mask of dirty
 * flags to decide when to re-read it. The constructor maps the five views, clears their tags and
 * calls invalidateAll. setWorkFootprintInfo marks bit 0x1 and asks for a rebind. executeBindings
 * later takes the mask and clears it under the object's lock, then copies four strings from the
 * record into four text views. The view model setter stores its reference and touches no flag.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.logic.model.bean.MineWorkFootprintResp;
import com.cylemex.worker.logic.viewmodel.HistoryProjectViewModel;

public class AdapterItemHistroyProjectBindingImpl extends AdapterItemHistroyProjectBinding {

  /**
   * Both stay null and are passed to mapBindings, so it has no included layouts or extra id-only
   * views to place.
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
  private final android.widget.TextView mboundView4;

  /**
   * mapBindings returns an array with 5 slots, and the private constructor reads slots 0 to 4 from
   * it.
   */
  public AdapterItemHistroyProjectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterItemHistroyProjectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is not field order: slot 2 is tvCompanyAdress, slot 3 is tvCompanyTeam and slot 1
    // is tvTime. Changing this mapping would put each string in the wrong view.
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Each bound view's tag is cleared once the view has been found; setRootTag then links the
    // root view to this binding.
    this.mboundView0.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvCompanyAdress.setTag(null);
    this.tvCompanyTeam.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Runs last, after every view field is assigned, because the rebind it requests writes to
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing it. The flag mapping gives 0x4 to null, and 0x4 &
        // 0x5 = 0x4 is nonzero, so the next executeBindings rewrites all four views.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setter or invalidateAll call until executeBindings takes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 40 and 38 are the only ids accepted. Any other id returns false and stores nothing, and a
    // value of the wrong type fails the cast with ClassCastException.
    if (40 == variableId) {
      setWorkFootprintInfo((MineWorkFootprintResp) variable);
    }
    else if (38 == variableId) {
      setViewModel((HistoryProjectViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setWorkFootprintInfo(@Nullable MineWorkFootprintResp WorkFootprintInfo) {
    this.mWorkFootprintInfo = WorkFootprintInfo;
    synchronized(this) {
      // ORing keeps a pending 0x4 from invalidateAll, so a full rebind already requested is not
      // lost.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of property 40 before the view update is scheduled.
    notifyPropertyChanged(40);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable HistoryProjectViewModel ViewModel) {
    // Stores the reference only: no flag is set and no rebind is requested, and executeBindings
    // reads nothing from it.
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
      // Because the mask is copied and zeroed under the lock, a setter called while binding runs
      // sets a fresh bit for another pass, and that bit is not erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String fistStringCompanyItemNull = null;
    java.lang.String FistStringCompanyItemNameCompanyName = null;
    java.lang.String FistStringCompanyItemNameCompanyTeamName = null;
    java.lang.String WorkFootprintInfoGetApproachAndDepartureDateDate = null;
    com.cylemex.worker.logic.model.bean.MineWorkFootprintResp workFootprintInfo = mWorkFootprintInfo;

    if ((dirtyFlags & 0x5L) != 0) {



        // With a null record, all four strings stay null and are still written below, so each view
        // gets null rather than keeping the previous record's text.
        if (workFootprintInfo != null) {
            // read workFootprintInfo.workerTypeText
            fistStringCompanyItemNull = workFootprintInfo.getWorkerTypeText();
            // read workFootprintInfo.projectName
            FistStringCompanyItemNameCompanyName = workFootprintInfo.getProjectName();
            // read workFootprintInfo.teamName
            FistStringCompanyItemNameCompanyTeamName = workFootprintInfo.getTeamName();
            // read WorkFootprintInfo.getApproachAndDepartureDateDate()
            WorkFootprintInfoGetApproachAndDepartureDateDate = workFootprintInfo.getApproachAndDepartureDateDate();
        }
    }
    // Same test as above: only bits 0x1 and 0x4 cause view writes.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, fistStringCompanyItemNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyAdress, FistStringCompanyItemNameCompanyName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyTeam, FistStringCompanyItemNameCompanyTeamName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, WorkFootprintInfoGetApproachAndDepartureDateDate);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): workFootprintInfo
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
