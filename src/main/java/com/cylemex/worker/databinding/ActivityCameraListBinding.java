/*
 * Base type for activity_camera_list, which exposes no views and declares no variables, so it
 * holds only static inflate and bind helpers. Overloads without a component pass DataBindingUtil's
 * default one on.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

/**
 * Binding of activity_camera_list, a layout with no views to expose and no expressions.
 */
public abstract class ActivityCameraListBinding extends ViewDataBinding {
    /**
     * _localFieldCount sizes the observable slots; ActivityCameraListBindingImpl passes 0.
     */
    protected ActivityCameraListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Attaches the inflated layout to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCameraListBinding>inflateInternal(inflater, R.layout.activity_camera_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach the result.
        return ViewDataBinding.<ActivityCameraListBinding>inflateInternal(inflater, R.layout.activity_camera_list, null, false, component);
    }

    public static ActivityCameraListBinding bind(@NonNull View view) {
        // For a view already inflated from activity_camera_list; the deprecated overload does the
        // lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCameraListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result found for view under the activity_camera_list layout id.
        return (ActivityCameraListBinding) bind(component, view, R.layout.activity_camera_list);
    }
}
