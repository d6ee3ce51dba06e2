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
 * Shows a filter option as a check box: its name and whether it is checked.
 */
public abstract class AdapterItemFilterPopwindowBinding extends ViewDataBinding {
    /**
     * Null until setPopWindowFilterBean stores an option; the getter returns the last stored
     * value.
     */
    @Bindable
    protected com.cylemex.worker.logic.model.bean.TodoTypeInfo mPopWindowFilterBean;

    /**
     * No view references are kept here; the subclass finds the row's views itself.
     */
    protected AdapterItemFilterPopwindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPopWindowFilterBean(@Nullable com.cylemex.worker.logic.model.bean.TodoTypeInfo popWindowFilterBean);

    @Nullable
    public com.cylemex.worker.logic.model.bean.TodoTypeInfo getPopWindowFilterBean() {
        return mPopWindowFilterBean;
    }

    @NonNull
    public static AdapterItemFilterPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemFilterPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<AdapterItemFilterPopwindowBinding>inflateInternal(inflater, R.layout.adapter_item_filter_popwindow, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterItemFilterPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterItemFilterPopwindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdapterItemFilterPopwindowBinding>inflateInternal(inflater, R.layout.adapter_item_filter_popwindow, null, false, component);
    }

    /**
     * The view must come from adapter_item_filter_popwindow, because that layout id is handed to
     * the lookup.
     */
    public static AdapterItemFilterPopwindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterItemFilterPopwindowBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterItemFilterPopwindowBinding) bind(component, view, R.layout.adapter_item_filter_popwindow);
    }
}
