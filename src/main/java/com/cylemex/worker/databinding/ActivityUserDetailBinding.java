/*
 * Declares the views of the activity_user_detail layout as public final fields, and three bindable
 * variables, a Presenter, a UserDetail and a UserDetailViewModel, that a subclass fills through
 * the abstract setters. The protected constructor receives every view already looked up and stores
 * each in its field, after handing the binding component, root and observable count to the base
 * class. The static inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the overloads that call inflateInternal or the base bind with this
 * layout id.
 */
package com.cylemex.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylemex.android.common.view.Presenter;
import com.cylemex.android.common.widget.EmptyView;
import com.cylemex.android.common.widget.RoundAngleImageView;
import com.cylemex.worker.R;
import com.cylemex.worker.logic.model.bean.UserDetail;
import com.cylemex.worker.logic.viewmodel.UserDetailViewModel;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
    /**
     * Public final view fields are fixed at construction and never reassigned, so callers may hold
     * them for the binding's lifetime.
     */
    @NonNull
    public final LinearLayout btSetIntroduction;
    @NonNull
    public final LinearLayout btSetIphone;
    @NonNull
    public final LinearLayout btSetName;
    @NonNull
    public final LinearLayout btSetNickname;
    @NonNull
    public final LinearLayout btSetSex;
    @NonNull
    public final LinearLayout btSetUserlogo;
    @NonNull
    public final LinearLayout btSetUserlogoCopy;
    @NonNull
    public final RoundAngleImageView ivUserLogo;
    @NonNull
    public final RoundAngleImageView ivUserLogoCopy;
    @NonNull
    public final LinearLayout llAll;
    @NonNull
    public final LinearLayout llProject;
    @NonNull
    public final LinearLayout llUserAuthDetail;
    @NonNull
    public final EmptyView placeholer;
    @NonNull
    public final View toolbarLayout;
    @NonNull
    public final TextView tvCertificateVerify;
    @NonNull
    public final TextView tvGender;
    @NonNull
    public final TextView tvIntroduction;
    @NonNull
    public final TextView tvLogout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvNicknameCopy;
    @NonNull
    public final TextView tvPhone;

    /**
     * None of the three variables is assigned in this class; the getters return whatever a
     * subclass setter stored, or null before that.
     */
    @Bindable
    protected Presenter mPresenter;
    @Bindable
    protected UserDetail mUserDetail;
    @Bindable
    protected UserDetailViewModel mViewModel;

    /**
     * Parameter order must match the order the subclass passes views from its bindings array;
     * swapping two views of the same type would still compile but wire the wrong view.
     */
    protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btSetIntroduction
        , LinearLayout btSetIphone
        , LinearLayout btSetName
        , LinearLayout btSetNickname
        , LinearLayout btSetSex
        , LinearLayout btSetUserlogo
        , LinearLayout btSetUserlogoCopy
        , RoundAngleImageView ivUserLogo
        , RoundAngleImageView ivUserLogoCopy
        , LinearLayout llAll
        , LinearLayout llProject
        , LinearLayout llUserAuthDetail
        , EmptyView placeholer
        , View toolbarLayout
        , TextView tvCertificateVerify
        , TextView tvGender
        , TextView tvIntroduction
        , TextView tvLogout
        , TextView tvName
        , TextView tvNickname
        , TextView tvNicknameCopy
        , TextView tvPhone
        ) {
        // The base class receives _localFieldCount, the number of observable slots the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btSetIntroduction = btSetIntroduction;
        this.btSetIphone = btSetIphone;
        this.btSetName = btSetName;
        this.btSetNickname = btSetNickname;
        this.btSetSex = btSetSex;
        this.btSetUserlogo = btSetUserlogo;
        this.btSetUserlogoCopy = btSetUserlogoCopy;
        this.ivUserLogo = ivUserLogo;
        this.ivUserLogoCopy = ivUserLogoCopy;
        this.llAll = llAll;
        this.llProject = llProject;
        this.llUserAuthDetail = llUserAuthDetail;
        this.placeholer = placeholer;
        this.toolbarLayout = toolbarLayout;
        this.tvCertificateVerify = tvCertificateVerify;
        this.tvGender = tvGender;
        this.tvIntroduction = tvIntroduction;
        this.tvLogout = tvLogout;
        this.tvName = tvName;
        this.tvNickname = tvNickname;
        this.tvNicknameCopy = tvNicknameCopy;
        this.tvPhone = tvPhone;
    }
    /**
     * Each setter is implemented by a subclass, which must store the value in the matching
     * protected field for the getters to return it.
     */
    public abstract void setPresenter(@Nullable Presenter presenter);
    public abstract void setUserDetail(@Nullable UserDetail userDetail);
    public abstract void setViewModel(@Nullable UserDetailViewModel viewModel);

    @Nullable
    public UserDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Nullable
    public UserDetail getUserDetail() {
        return mUserDetail;
    }

    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; attachToRoot decides whether the inflated root
        // joins the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated root is left unattached.
        return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
    }
    public static ActivityUserDetailBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result of the base bind for this layout id is cast to this type.
        return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
    }
}
