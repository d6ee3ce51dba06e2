/*
 * Connects a ShareListViewModel to the share-list screen: the view model's mSuccessOrShare boolean
 * field decides which value each of four views passes to showHide. setViewModel, changes reported
 * for the observed field and invalidateAll each set one bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under a lock, rereads the field and pushes the
 * flag to all four views. ivShare and the slot 4 text receive the field's value, while ivSuccess
 * and the slot 3 text receive its inverse, so the two pairs always get opposite values.
 */
package com.cylemex.worker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.android.common.binding.BindingAdaptersKt;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.viewmodel.ShareListViewModel;

public class ActivityShareListBindingImpl extends ActivityShareListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 13 of the 14-entry bindings array; slots 0 to 4 are absent
        // here and are the views whose tags the constructor clears after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_show_share, 5);
        sViewsWithIds.put(R.id.tv_list_title, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.recycler_share_list, 8);
        sViewsWithIds.put(R.id.cl_bottom, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_save, 11);
        sViewsWithIds.put(R.id.tv_share, 12);
        sViewsWithIds.put(R.id.cl_title, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ActivityShareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 views, one for each slot index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityShareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the one executeBindings registers
        // mSuccessOrShare in.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (View) bindings[7]
            );
        this.ivShare.setTag(null);
        this.ivSuccess.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass can touch all
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh flag; because executeBindings tests the 0x7 mask,
                // any one of the three bits refreshes all four views.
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
        // 38: id of the viewModel variable
        if (38 == variableId) {
            setViewModel((ShareListViewModel) variable);
        }
        else {
            // Any other variable id is refused, so the caller can tell this layout does not
            // declare it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShareListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks bit 0x2 before asking for a rebind, so the pending pass sees the new view
            // model even if it is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so every other slot id returns false and
        // triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSuccessOrShare((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSuccessOrShare(ObservableField<Boolean> ViewModelMSuccessOrShare, int fieldId) {
        // Only field id 0 sets bit 0x1; returning true lets the base class schedule a rebind,
        // while other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a bit set while the views are being
        // updated stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelMSuccessOrShareGetValue = false;
        ShareListViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelMSuccessOrShare = null;
        boolean viewModelShareBooleanInverse = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mSuccessOrShare
                    viewModelMSuccessOrShare = viewModel.getMSuccessOrShare();
                }
                // Called even when the field is null, so replacing or clearing the view model
                // moves slot 0 off the old field and stops its updates.
                updateRegistration(0, viewModelMSuccessOrShare);
                // read viewModel.mSuccessOrShare.get(), null counts as false
                viewModelMSuccessOrShareGetValue = ViewDataBinding.safeUnbox(viewModelMSuccessOrShare != null ? viewModelMSuccessOrShare.get() : null);

                // read !viewModel.mSuccessOrShare.get()
                viewModelShareBooleanInverse = !viewModelMSuccessOrShareGetValue;
        }
        // Example: mSuccessOrShare holds true, so ivShare and the slot 4 text get true while
        // ivSuccess and the slot 3 text get false; a null view model or null value gives the
        // reverse.
        if ((dirtyFlags & 0x7L) != 0) {
                BindingAdaptersKt.showHide(this.ivShare, viewModelMSuccessOrShareGetValue);
                BindingAdaptersKt.showHide(this.ivSuccess, viewModelShareBooleanInverse);
                BindingAdaptersKt.showHide(this.mboundView3, viewModelShareBooleanInverse);
                BindingAdaptersKt.showHide(this.mboundView4, viewModelMSuccessOrShareGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSuccessOrShare
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
