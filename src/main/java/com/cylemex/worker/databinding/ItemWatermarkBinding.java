/*
 * Declares the binding contract for the watermark item layout: two public text views, tvLabel and
 * tvValue, and a bindable WatermarkItemBean with a getter and an abstract setter. The subclass
 * passes both views into the constructor. The static factories either inflate
 * R.layout.item_watermark through inflateInternal or attach to an existing view of it, using
 * DataBindingUtil's default component when none is given.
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
 * Shows the title of a watermark item.
 */
public abstract class ItemWatermarkBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvLabel;

    @NonNull
    public final android.widget.TextView tvValue;

    @Bindable
    protected com.cylemex.worker.logic.model.bean.WatermarkItemBean mWatermarkItemBean;

    protected ItemWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvLabel,
            android.widget.TextView tvValue) {
        // The views are stored after super returns and are final, so each binding keeps the same
        // two views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLabel = tvLabel;
        this.tvValue = tvValue;
    }

    public abstract void setWatermarkItemBean(@Nullable com.cylemex.worker.logic.model.bean.WatermarkItemBean watermarkItemBean);

    @Nullable
    public com.cylemex.worker.logic.model.bean.WatermarkItemBean getWatermarkItemBean() {
        return mWatermarkItemBean;
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<ItemWatermarkBinding>inflateInternal(inflater, R.layout.item_watermark, root, attachToRoot, component);
    }

    @NonNull
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<ItemWatermarkBinding>inflateInternal(inflater, R.layout.item_watermark, null, false, component);
    }

    public static ItemWatermarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the shared result; the view should be the root of item_watermark.
        return (ItemWatermarkBinding) bind(component, view, R.layout.item_watermark);
    }
}
