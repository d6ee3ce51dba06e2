/*
 * Binds a user-profile layout to three variables: a Presenter that receives clicks, a UserDetail
 * whose fields fill text, image and visibility slots, and a view model that is only stored.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, then refreshes only the views tied to them. Eight click listeners
 * are created once in the constructor, each with its own source id, and attached on the first full
 * binding pass. Every click ends in _internalCallbackOnClick, which passes the clicked view to
 * whichever Presenter is set at that moment.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Implements the callback Listener so the eight click listeners built in the constructor can
 * return their clicks to this binding, tagged by source id.
 */
public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array, so these five views are
        // found by id; slots 0 to 19 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 20);
        sViewsWithIds.put(2131296907, 21);
        sViewsWithIds.put(2131296921, 22);
        sViewsWithIds.put(R.id.bt_set_iphone, 23);
        sViewsWithIds.put(2131297063, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the negation of userDetail.hasAuth, so it always gets the opposite visibility flag
     * to llUserAuthDetail.
     */
    @Nullable
    private final android.widget.LinearLayout mboundView12;
    /**
     * Shows userDetail.phone.
     */
    @Nullable
    private final android.widget.TextView mboundView18;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Field numbers differ from source ids by 24: mCallback25 carries id 1 and mCallback32 carries
     * id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 25 slots, indices 0 to 24, which covers the highest slot (24) in sViewsWithIds; the
        // array is filled before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked (onFieldChange always
        // returns false); the casts must stay in the same order as the parent constructor's
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.cylemex.android.common.widget.RoundAngleImageView) bindings[2]
            , (com.cylemex.android.common.widget.RoundAngleImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cylemex.android.common.widget.EmptyView) bindings[24]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            );
        // Each view captured from the bindings array has its tag reset to null.
        this.btSetIntroduction.setTag(null);
        this.btSetName.setTag(null);
        this.btSetNickname.setTag(null);
        this.btSetSex.setTag(null);
        this.btSetUserlogo.setTag(null);
        this.btSetUserlogoCopy.setTag(null);
        this.ivUserLogo.setTag(null);
        this.ivUserLogoCopy.setTag(null);
        this.llUserAuthDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.tvCertificateVerify.setTag(null);
        this.tvGender.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvLogout.setTag(null);
        this.tvName.setTag(null);
        this.tvNickname.setTag(null);
        this.tvNicknameCopy.setTag(null);
        this.tvPhone.setTag(null);
        // Tags the root view with this binding so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback27 = new com.cylemex.worker.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.cylemex.worker.generated.callback.OnClickListener(this, 5);
        mCallback30 = new com.cylemex.worker.generated.callback.OnClickListener(this, 6);
        mCallback28 = new com.cylemex.worker.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.cylemex.worker.generated.callback.OnClickListener(this, 8);
        mCallback31 = new com.cylemex.worker.generated.callback.OnClickListener(this, 7);
        // Runs last, after the listeners exist, so the first binding pass has listeners to attach.
        invalidateAll();
    }

    /**
     * Bits used: 0x1 for the presenter, 0x2 for userDetail, 0x8 for a full refresh. Here the value
     * is assigned rather than OR-ed, because 0x8 alone passes both checks in executeBindings (0x8
     * & 0xa = 0x8 and 0x8 & 0x8 = 0x8).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (36 == variableId) {
            setUserDetail((com.cylemex.worker.logic.model.bean.UserDetail) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.UserDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUserDetail(@Nullable com.cylemex.worker.logic.model.bean.UserDetail UserDetail) {
        this.mUserDetail = UserDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.UserDetailViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userDetailProp3 = null;
        boolean userDetailHasAuth = false;
        java.lang.String userDetailTransformGender = null;
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        java.lang.String userDetailIdName = null;
        boolean userDetailHasAuthInvertedNotLlUserAuthDetailCom = false;
        java.lang.String userDetailAvatar = null;
        java.lang.String userDetailUserName = null;
        java.lang.String userDetailIdNumber = null;
        com.cylemex.worker.logic.model.bean.UserDetail userDetail = mUserDetail;
        java.lang.String userDetailPhone = null;

        // 0xa is 0x8 | 0x2, so userDetail is read on a full refresh or after setUserDetail.
        if ((dirtyFlags & 0xaL) != 0) {



                // When userDetail is null, the locals keep their defaults: every string is null
                // and hasAuth is false, so llUserAuthDetail gets false and mboundView12 gets true.
                if (userDetail != null) {
                    // read userDetail.hasAuth
                    userDetailHasAuth = userDetail.getHasAuth();
                    // read userDetail.idName
                    userDetailIdName = userDetail.getIdName();
                    // read userDetail.avatar
                    userDetailAvatar = userDetail.getAvatar();
                    // read userDetail.transformGender
                    userDetailTransformGender = userDetail.getTransformGender();
                    // read userDetail.phone
                    userDetailPhone = userDetail.getPhone();
                    // read userDetail.idNumber
                    userDetailIdNumber = userDetail.getIdNumber();
                    // read userDetail.userName
                    userDetailUserName = userDetail.getUserName();
                    // read userDetail.prop
                    userDetailProp3 = userDetail.getProp();
                }


                // read !userDetail.hasAuth
                userDetailHasAuthInvertedNotLlUserAuthDetailCom = !userDetailHasAuth;
        }
        // The listeners never change and do not hold the presenter, so they are attached only on a
        // full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

                this.btSetIntroduction.setOnClickListener(mCallback28);
                this.btSetName.setOnClickListener(mCallback31);
                this.btSetNickname.setOnClickListener(mCallback26);
                this.btSetSex.setOnClickListener(mCallback27);
                this.btSetUserlogo.setOnClickListener(mCallback25);
                this.btSetUserlogoCopy.setOnClickListener(mCallback30);
                this.tvCertificateVerify.setOnClickListener(mCallback29);
                this.tvLogout.setOnClickListener(mCallback32);
        }
        // Uses the same mask as the read block, so the views get exactly the values read above.
        if ((dirtyFlags & 0xaL) != 0) {

                // Both avatar views get the same URL and the ic_default_avatar placeholder, each
                // loaded through its own view's context.
                com.cylemex.android.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivUserLogo, userDetailAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUserLogo.getContext(), R.drawable.ic_default_avatar));
                com.cylemex.android.common.binding.BindingAdaptersKt.bindImageWithPlaceHolder(this.ivUserLogoCopy, userDetailAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivUserLogoCopy.getContext(), R.drawable.ic_default_avatar));
                com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.llUserAuthDetail, userDetailHasAuth);
                com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.mboundView12, userDetailHasAuthInvertedNotLlUserAuthDetailCom);
            // Text mapping: mboundView18 gets phone, tvPhone gets idNumber, tvName gets idName,
            // tvIntroduction gets prop, and tvNickname and tvNicknameCopy both get userName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, userDetailPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, userDetailTransformGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, userDetailProp3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userDetailIdName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, userDetailUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNicknameCopy, userDetailUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, userDetailIdNumber);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;



        // Cases 1 to 8 all do the same thing: they pass the clicked view to the presenter, which
        // must tell the buttons apart by that view. The click is dropped when no presenter is set,
        // and any other id matches no case and does nothing.
        switch(sourceId) {
            // Source id 1 comes from mCallback25 on btSetUserlogo.
            case 1: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from mCallback30 on btSetUserlogoCopy.
            case 6: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7 comes from mCallback31 on btSetName.
            case 7: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from mCallback29 on tvCertificateVerify.
            case 5: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from mCallback26 on btSetNickname.
            case 2: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 comes from mCallback28 on btSetIntroduction.
            case 4: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 8 comes from mCallback32 on tvLogout.
            case 8: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from mCallback27 on btSetSex.
            case 3: {
                // presenter.onClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
