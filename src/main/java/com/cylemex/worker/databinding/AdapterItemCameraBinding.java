/*
 * Abstract binding for a camera row. It holds final references to a title TextView and a VideoView
 * player, plus a bindable CameraListBean whose setter a concrete subclass supplies. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.adapter_item_camera, and the overloads
 * without a component use DataBindingUtil's default.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Shows a camera row: the device name above its player.
 */
public abstract class AdapterItemCameraBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final com.dueeeke.videoplayer.player.VideoView videoPlayer;

    /**
     * Null until setCameraListBean stores a bean; getCameraListBean returns the last stored value.
     */
    @Bindable
    protected com.cylemex.worker.logic.model.bean.CameraListBean mCameraListBean;

    /**
     * The player is kept only as a view reference. Nothing in this class starts, stops or releases
     * it, so its playback lifecycle is left to the caller.
     */
    protected AdapterItemCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvTitle,
            com.dueeeke.videoplayer.player.VideoView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setCameraListBean(@Nullable com.cylemex.worker.logic.model.bean.CameraListBean cameraListBean);

    @Nullable
    public com.cylemex.worker.logic.model.bean.CameraListBean getCameraListBean() {
        return mCameraListBean;
    }

    @NonNull
    public static AdapterItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterItemCameraBinding>inflateInternal(inflater, R.layout.adapter_item_camera, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterItemCameraBinding>inflateInternal(inflater, R.layout.adapter_item_camera, null, false, component);
    }

    /**
     * The view must have been inflated from adapter_item_camera, because that layout id is handed
     * to the lookup.
     */
    public static AdapterItemCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterItemCameraBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterItemCameraBinding) bind(component, view, R.layout.adapter_item_camera);
    }
}
