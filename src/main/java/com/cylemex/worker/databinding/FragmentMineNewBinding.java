/*
 * Declares the views and variables of the fragment_mine_new layout binding: ten views as public
 * final fields, presenter, view model and user-info variables as @Bindable fields with getters,
 * and static inflate and bind factories. The setters are abstract, so a concrete subclass decides
 * which of them trigger view updates.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.UserAllInfo;
import com.cylemex.worker.logic.viewmodel.MineViewModel;
import com.cylemex.worker.widget.setting.SettingItem;

/**
 * Base class for layouts that use data binding, don't use directly.
 */
public abstract class FragmentMineNewBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor from the views the binding located.
     */
    @NonNull
    public final TextView btnLogout;
    @NonNull
    public final ConstraintLayout clTop;
    /**
     * Four rows use the app's SettingItem widget rather than a platform view.
     */
    @NonNull
    public final SettingItem itemAboutUs;
    @NonNull
    public final SettingItem itemChangePwd;
    @NonNull
    public final SettingItem itemClearCache;
    @NonNull
    public final SettingItem itemContactUs;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivRighticon;
    @NonNull
    public final TextView tvCompanyName;
    @NonNull
    public final TextView tvName;

    /**
     * Hold the bound variables; each getter returns the field as it stands, null until a subclass
     * setter assigns it.
     */
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected MineViewModel mViewModel;
    @Bindable
    protected UserAllInfo mUserInfo;

    /**
     * _localFieldCount is passed to ViewDataBinding to size the table of observable fields a
     * subclass may register.
     */
    protected FragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnLogout, ConstraintLayout clTop, SettingItem itemAboutUs,
        SettingItem itemChangePwd, SettingItem itemClearCache, SettingItem itemContactUs,
        ImageView ivAvatar, ImageView ivRighticon, TextView tvCompanyName, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogout = btnLogout;
        this.clTop = clTop;
        this.itemAboutUs = itemAboutUs;
        this.itemChangePwd = itemChangePwd;
        this.itemClearCache = itemClearCache;
        this.itemContactUs = itemContactUs;
        this.ivAvatar = ivAvatar;
        this.ivRighticon = ivRighticon;
        this.tvCompanyName = tvCompanyName;
        this.tvName = tvName;
    }

    /**
     * Declared without a body; a concrete subclass stores the variable and may schedule a rebind.
     */
    public abstract void setPresenter(@Nullable Presenter Presenter);

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable MineViewModel ViewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setUserInfo(@Nullable UserAllInfo UserInfo);

    @Nullable
    public UserAllInfo getUserInfo() {
        return mUserInfo;
    }

    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use
     * {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_mine_new into root, attaching it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return (FragmentMineNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, DataBindingComponent)}
     */
    @NonNull
    @Deprecated
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root element's layout_ attributes
        // are not applied.
        return (FragmentMineNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_new, null, false, component);
    }
    @NonNull
    public static FragmentMineNewBinding bind(@NonNull View view) {
        // Binds a view already inflated from fragment_mine_new instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
     */
    @Deprecated
    public static FragmentMineNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMineNewBinding)bind(component, view, R.layout.fragment_mine_new);
    }
}
