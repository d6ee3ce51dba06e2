/*
 * Fills nine text views from a LabourAuthDetail and sends clicks on two rows to the presenter.
 * Setting the detail marks bit 0x1, fires property change 16 and requests a rebind; invalidateAll,
 * called by the constructor, marks bit 0x2. executeBindings takes and clears the flags under the
 * lock and reads every field of the detail when either bit is set. It attaches the two click
 * wrappers only when 0x2 is set. The presenter and view model are stored without a rebind: the
 * presenter is read at click time, and no expression reads the view model.
 */
package com.cylemex.worker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylemex.worker.R;

/**
 * Shows the fields of labourAuthDetail; the certificate and education rows click through to the
 * presenter.
 */
public class ActivityLabourAuthDetailBindingImpl extends ActivityLabourAuthDetailBinding implements com.cylemex.worker.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than tag; slots 12 to 14 follow the twelve tagged views, 0 to
        // 11, in the mapped array.
        sViewsWithIds.put(R.id.toolbar_layout, 12);
        sViewsWithIds.put(R.id.placeholer, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLabourAuthDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: twelve tagged views plus the three id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLabourAuthDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cylemex.android.common.widget.EmptyView) bindings[13]
            , (android.widget.ScrollView) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Only tagged views get their layout tag cleared; the id-only views at slots 12 to 14 are
        // left alone.
        this.btEducationSetting.setTag(null);
        this.btSetCertifucate.setTag(null);
        this.tvEducation.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylemex.worker.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.cylemex.worker.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, yet a full pass still refreshes the texts: 0x2 & 0x3 is
                // nonzero, so the 0x3 branches run along with the listener branch.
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
        // 24 goes to presenter, 16 to labourAuthDetail and 38 to viewModel; any other id returns
        // false.
        if (24 == variableId) {
            setPresenter((com.cylemex.android.common.view.Presenter) variable);
        }
        else if (16 == variableId) {
            setLabourAuthDetail((com.cylemex.worker.logic.model.bean.LabourAuthDetail) variable);
        }
        else if (38 == variableId) {
            setViewModel((com.cylemex.worker.logic.viewmodel.LabourAuthDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.cylemex.android.common.view.Presenter Presenter) {
        // Stored only: the click handler reads it when a click happens, so a new presenter takes
        // effect without a rebind.
        this.mPresenter = Presenter;
    }
    @Override
    public void setLabourAuthDetail(@Nullable com.cylemex.worker.logic.model.bean.LabourAuthDetail LabourAuthDetail) {
        this.mLabourAuthDetail = LabourAuthDetail;
        synchronized(this) {
            // Marks the texts stale so the next pass refills them from the new object, null
            // included.
            mDirtyFlags |= 0x1L;
        }
        // 16 is the same id setVariable routes here; callbacks registered on this binding learn
        // the variable changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.cylemex.worker.logic.viewmodel.LabourAuthDetailViewModel ViewModel) {
        // Stored only, with no flag or rebind, since no expression reads the view model.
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
            // Copying and zeroing under the lock means a setter running during the pass sets a
            // fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one object even if the setter swaps it meanwhile.
        com.cylemex.worker.logic.model.bean.LabourAuthDetail labourAuthDetail = mLabourAuthDetail;
        java.lang.String labourAuthDetailName = null;
        java.lang.String labourAuthDetailGenderText = null;
        java.lang.String labourAuthDetailNation = null;
        java.lang.String labourAuthDetailCutBirthday = null;
        java.lang.String labourAuthDetailIdCard = null;
        java.lang.String labourAuthDetailAddress = null;
        java.lang.String labourAuthDetailBegin2EndDate = null;
        java.lang.String labourAuthDetailWorkTypeText = null;
        java.lang.String labourAuthDetailEducationText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null detail all nine strings stay null and are handed to the views as null.
            if (labourAuthDetail != null) {
                // read labourAuthDetail.name
                labourAuthDetailName = labourAuthDetail.getName();
                // read labourAuthDetail.genderText
                labourAuthDetailGenderText = labourAuthDetail.getGenderText();
                // read labourAuthDetail.nation
                labourAuthDetailNation = labourAuthDetail.getNation();
                // read labourAuthDetail.cutBirthday
                labourAuthDetailCutBirthday = labourAuthDetail.cutBirthday();
                // read labourAuthDetail.idCard
                labourAuthDetailIdCard = labourAuthDetail.getIdCard();
                // read labourAuthDetail.address
                labourAuthDetailAddress = labourAuthDetail.getAddress();
                // read labourAuthDetail.begin2EndDate
                labourAuthDetailBegin2EndDate = labourAuthDetail.getBegin2EndDate();
                // read labourAuthDetail.workTypeText
                labourAuthDetailWorkTypeText = labourAuthDetail.getWorkTypeText();
                // read labourAuthDetail.educationText
                labourAuthDetailEducationText = labourAuthDetail.getEducationText();
            }
        }
        // Example: after only setLabourAuthDetail, dirtyFlags is 0x1, so 0x1 & 0x3 is nonzero and
        // the texts refresh, while 0x1 & 0x2 is zero and the listeners are not set again.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labourAuthDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, labourAuthDetailGenderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, labourAuthDetailNation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, labourAuthDetailCutBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, labourAuthDetailIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, labourAuthDetailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, labourAuthDetailBegin2EndDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, labourAuthDetailWorkTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEducation, labourAuthDetailEducationText);
        }
        // The constructor's invalidateAll makes the first pass set these, and they are kept after
        // that, since the wrappers never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btSetCertifucate.setOnClickListener(mCallback1);
            this.btEducationSetting.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every click source goes to the presenter, read at click time; with none the click is dropped.
        com.cylemex.android.common.view.Presenter presenter = mPresenter;
        if (presenter != null) {
            // The clicked view is passed on and sourceId is not, so the presenter tells the two
            // rows apart by the view.
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labourAuthDetail
        flag 1 (0x2L): null
    flag mapping end*/
}
