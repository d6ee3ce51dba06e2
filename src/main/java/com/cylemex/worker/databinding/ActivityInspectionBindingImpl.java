/*
 * Implements the inspection screen binding. The constructor maps eighteen view slots, clears their
 * lookup tags, creates three click callbacks and calls invalidateAll. setPresenter and
 * setInspectionInfo each set a dirty bit and request a rebind. executeBindings then takes and
 * clears those bits under a lock; when the info or full-invalidate bit is set it reads every
 * InspectionResp field into locals and writes texts, a status background and several show/hide
 * states, and it attaches the click callbacks only on a full invalidate. Clicks arrive in
 * _internalCallbackOnClick with a source id and are forwarded to the current Presenter.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylemex.worker.R;

public class ActivityInspectionBindingImpl extends ActivityInspectionBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Banner and photo preview are located by id rather than by binding tag and placed in
        // slots 16 and 17, which the constructor passes on as banner and nplPhotosPreview.
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.npl_photos_preview, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final android.widget.TextView boundView1;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.LinearLayout boundView11;
    @NonNull
    private final android.widget.TextView boundView12;
    @NonNull
    private final android.widget.RelativeLayout boundView13;
    @NonNull
    private final android.widget.LinearLayout boundView3;
    @NonNull
    private final android.widget.TextView boundView4;
    @NonNull
    private final android.widget.TextView boundView5;
    @NonNull
    private final android.widget.TextView boundView6;
    @NonNull
    private final android.widget.TextView boundView7;
    @NonNull
    private final android.widget.TextView boundView8;
    @NonNull
    private final android.widget.LinearLayout boundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback20;

    public ActivityInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 18 covers indices 0 to 17: 0 to 15 come from the layout's binding tags
        // and 16 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zhouwei.mzbanner.MZBannerView) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Each view from a tagged slot has its lookup tag cleared once mapped; the banner and
        // photo preview, found by id, are left as they are.
        this.btProcess.setTag(null);
        this.ivBack.setTag(null);
        // Slot 0 is the root FrameLayout.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.LinearLayout) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.RelativeLayout) bindings[13];
        this.boundView13.setTag(null);
        this.boundView3 = (android.widget.LinearLayout) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView5 = (android.widget.TextView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView6 = (android.widget.TextView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.TextView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.TextView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.LinearLayout) bindings[9];
        this.boundView9.setTag(null);
        this.tvSaveImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.cylemex.worker.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with 0x8, so the first pass both reads the info
        // (0x8 falls inside mask 0xa) and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough for a full refresh because both masks tested in
                // executeBindings, 0xa and 0x8, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit reports true until executeBindings clears it, including 0x1 from
            // setPresenter, which no branch acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 24 and 13 match the ids notified by setPresenter and setInspectionInfo, and 38
        // routes to setViewModel; an unknown id returns false.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (13 == variableId) {
            setInspectionInfo((com.cylemex.worker.logic.model.bean.InspectionResp) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.InspectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 lies outside both masks 0xa and 0x8, so a new presenter refreshes no view;
            // it is read when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setInspectionInfo(@Nullable com.cylemex.worker.logic.model.bean.InspectionResp InspectionInfo) {
        this.mInspectionInfo = InspectionInfo;
        synchronized(this) {
            // Example: flags 0 become 0x2; executeBindings sees 0x2 & 0xa = 0x2 and rereads and
            // rewrites every info view, while 0x2 & 0x8 = 0 leaves the listeners alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.InspectionViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings does not read mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so this binding
        // never reacts to field changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so a setter that runs during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        java.lang.String inspectionInfoRequiredProcessor = null;
        java.lang.String inspectionInfoProcessor = null;
        java.lang.String inspectionInfoProcessCaption = null;
        // These defaults stay in place when inspectionInfo is null: null texts, status 0 and false
        // for every show flag.
        boolean inspectionInfoShowProcess = false;
        java.lang.String inspectionInfoInspector = null;
        java.lang.String inspectionInfoTime = null;
        java.lang.String inspectionInfoRequiredTime = null;
        int inspectionInfoStatus = 0;
        java.lang.String inspectionInfoStatusText = null;
        boolean inspectionInfoShowChange = false;
        java.lang.String inspectionInfoProcessTime = null;
        // Copied to a local once, so every field in this pass comes from the same object even if
        // setInspectionInfo runs meanwhile.
        com.cylemex.worker.logic.model.bean.InspectionResp inspectionInfo = mInspectionInfo;
        boolean inspectionInfoShowButton = false;

        // Mask 0xa is 0x2 (info changed) or 0x8 (full invalidate).
        if ((dirtyFlags & 0xaL) != 0) {



                if (inspectionInfo != null) {
                    // read inspectionInfo.processCaption
                    inspectionInfoProcessCaption = inspectionInfo.getProcessCaption();
                    // read inspectionInfo.status
                    inspectionInfoStatus = inspectionInfo.getStatus();
                    // read inspectionInfo.showChange
                    inspectionInfoShowChange = inspectionInfo.isShowChange();
                    // read inspectionInfo.showProcess
                    inspectionInfoShowProcess = inspectionInfo.isShowProcess();
                    // read inspectionInfo.processTime
                    inspectionInfoProcessTime = inspectionInfo.getProcessTime();
                    // read inspectionInfo.inspector
                    inspectionInfoInspector = inspectionInfo.getInspector();
                    // read inspectionInfo.requiredProcessor
                    inspectionInfoRequiredProcessor = inspectionInfo.getRequiredProcessor();
                    // read inspectionInfo.requiredTime
                    inspectionInfoRequiredTime = inspectionInfo.getRequiredTime();
                    // read inspectionInfo.processor
                    inspectionInfoProcessor = inspectionInfo.getProcessor();
                    // read inspectionInfo.statusText
                    inspectionInfoStatusText = inspectionInfo.getStatusText();
                    // read inspectionInfo.time
                    inspectionInfoTime = inspectionInfo.getTime();
                    // read inspectionInfo.showButton
                    inspectionInfoShowButton = inspectionInfo.isShowButton();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners are the callback objects built in the constructor, so attaching them
            // on a full invalidate is enough and later passes leave them in place.
            this.btProcess.setOnClickListener(mCallback21);
            this.ivBack.setOnClickListener(mCallback22);
            this.tvSaveImage.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView1, inspectionInfoStatusText);
            // Passes the numeric status to showTextBG for the same view that shows statusText.
            com.cylemex.worker.binding.ClassBindingAdapterKt.showTextBG(this.boundView1, inspectionInfoStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView10, inspectionInfoRequiredProcessor);
            // showChange drives two views, boundView11 and boundView9, while showButton drives
            // boundView13 and showProcess drives boundView3.
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.boundView11, inspectionInfoShowChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView12, inspectionInfoRequiredTime);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.boundView13, inspectionInfoShowButton);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.boundView3, inspectionInfoShowProcess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView4, inspectionInfoProcessCaption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView5, inspectionInfoProcessor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView6, inspectionInfoProcessTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView7, inspectionInfoInspector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundView8, inspectionInfoTime);
            com.cylemex.android.common.binding.BindingAdaptersKt.showHide(this.boundView9, inspectionInfoShowChange);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter1 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // presenter
        com.cylemex.android.common.view.Presenter presenter2 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull2 = false;



        switch(sourceId) {
            case 2: {
                // Each case checks its own copy of mPresenter taken at entry, so the null check
                // and the call see one value.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Source id 2 is btProcess; the clicked view itself is passed on because all
                    // three callbacks call the same onClick.
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNull1 = (presenter1) != (null);
                if (presenterJavaLangObjectNull1) {




                    // Source id 3 is ivBack.
                    presenter1.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                presenterJavaLangObjectNull2 = (presenter2) != (null);
                if (presenterJavaLangObjectNull2) {




                    // Source id 1 is tvSaveImage.
                    presenter2.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): inspectionInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
