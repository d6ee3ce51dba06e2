/*
 * Fills a camera row from a CameraListBean. Only the device name is bound, into tvTitle, while the
 * video player is just found by id. setCameraListBean stores the bean, sets flag 0x1 and requests
 * a rebind. executeBindings swaps the flags out under the lock and writes the title when flag 0x1
 * or the invalidate flag 0x2 is set.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Shows a camera row: the device name above its player.
 */
public class AdapterItemCameraBindingImpl extends AdapterItemCameraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The player has no binding expression, so it is found by R.id.video_player and placed in
        // slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_player, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterItemCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root LinearLayout, 1 the title and 2 the player.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterItemCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dueeeke.videoplayer.player.VideoView) bindings[2]
            );
        // Only the title and the root were found through tags, so only their tags are cleared; the
        // player was found by id.
        this.tvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 covers every binding, so the next pass writes the title even when no bean
                // has been set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setCameraListBean((com.cylemex.worker.logic.model.bean.CameraListBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCameraListBean(@Nullable com.cylemex.worker.logic.model.bean.CameraListBean CameraListBean) {
        this.mCameraListBean = CameraListBean;
        synchronized(this) {
            // The flag is only ORed in, so repeated sets before one pass merge into a single write
            // of the latest bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Zeroing the flags under the lock lets a setter that runs concurrently raise a new
            // flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.worker.logic.model.bean.CameraListBean cameraListBean = mCameraListBean;
        java.lang.String cameraListBeanDeviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean, the title is set to null.
            if (cameraListBean != null) {
                // read cameraListBean.deviceName
                cameraListBeanDeviceName = cameraListBean.getDeviceName();
            }
        }
        // Worked example: the constructor's invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, which
        // is nonzero, so the title is written on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, cameraListBeanDeviceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraListBean
        flag 1 (0x2L): null
    flag mapping end*/
}
